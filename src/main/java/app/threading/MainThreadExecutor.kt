package app.threading

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

private const val NUMBER_OF_THREADS = 4

object MainThreadExecutor : TaskDispatcher {
    /**
     * Fixed pool of four threads: at most four background tasks run at once, and later ones queue.
     */
    private val backgroundExecutor: ExecutorService = Executors.newFixedThreadPool(NUMBER_OF_THREADS)

    override fun runOnMain(task: () -> Unit) {
        // Already on the main thread, so the task runs inline and synchronously instead of being
        // posted.
        if (isMainThread()) {
            task()
        } else {
            Handler(Looper.getMainLooper()).post(task)
        }
    }

    override fun runOnMainDelayed(delay: Long, task: () -> Unit) {
        // Inline only when there is nothing to wait for.
        if (isMainThread() && delay <= 0) {
            task()
        } else {
            Handler(Looper.getMainLooper()).postDelayed(task, delay)
        }
    }

    override fun executeInBackground(task: () -> Unit) {
        backgroundExecutor.execute(task)
    }

    /**
     * Runs work in the background and hands its result to the main thread no sooner than minTime
     * after this call, so a scanning screen shows for at least that long.
     */
    fun <T> executeAtLeast(minTime: Long, work: () -> T, deliver: (T) -> Unit) {
        val startTime = SystemClock.uptimeMillis()
        executeInBackground {
            val result = work()
            runOnMainDelayed((minTime - (SystemClock.uptimeMillis() - startTime)).coerceAtLeast(0)) { deliver(result) }
        }
    }

    /**
     * Identity check against the main looper's thread.
     */
    private fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
}
