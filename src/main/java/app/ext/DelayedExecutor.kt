/*
 * Runs a task delayed, on a new thread, on the main thread or inline, catching any Exception or
 * OutOfMemoryError it throws.
 */
package app.ext

import android.os.Handler
import android.os.Looper

/**
 * With the default, the calling thread must have a Looper; otherwise myLooper() is null and !!
 * throws.
 */
fun Runnable.delayRun(delay: Long, looper: Looper = Looper.myLooper()!!) {
    Handler(looper).postDelayed({
        try {
            run()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }, delay)
}

fun Runnable.safeRunNewThread() {
    Thread {
        try {
            this.run()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }.start()
}

fun Runnable.runMain() {
    Handler(Looper.getMainLooper()).post {
        try {
            run()
        } catch (e: Exception) {
            // Only here is a caught Exception printed.
            e.printStackTrace()
        } catch (e: OutOfMemoryError) {
        }
    }
}

fun Runnable.runSafely() {
    try {
        run()
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}

/**
 * Only wraps; nothing runs until the returned Runnable does.
 */
fun Runnable.wrapSafe(): Runnable = Runnable {
    try {
        run()
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}

inline fun <T> T.letSafely(block: T.() -> Unit) {
    try {
        block(this)
    } catch (e: Exception) {
    } catch (e: OutOfMemoryError) {
    }
}
