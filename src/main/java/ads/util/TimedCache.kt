/*
 * Records when each key was last put and reports a key as expired once more than the timeout has
 * passed since then. Map access goes through synchronized methods on the instance. A clone carries
 * the timeout but none of the entries.
 */
package ads.util

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class TimedCache<KEY>(
    timeout: Long,
    timeUnit: TimeUnit
) : Cloneable {

    private val entryTimes: ArrayMap<KEY, Long> =
        ArrayMap()

    private var timeout = timeUnit.toMillis(timeout)

    @Synchronized
    fun put(key: KEY?) {
        if (key == null) {
            return
        }

        entryTimes.put(key, now())
    }

    @Synchronized
    fun remove(key: KEY) {
        entryTimes.remove(key)
    }

    @Synchronized
    fun isExpired(key: KEY?): Boolean {
        if (key == null) {
            return false
        }

        // A key that was never put, or was removed or cleared, counts as expired, while a null key
        // never does.
        val insertTime = entryTimes[key] ?: return true

        // The comparison is strict, so with a 1000 ms timeout an entry that is exactly 1000 ms old
        // is not yet expired.
        return now() - insertTime > timeout
    }

    private fun now(): Long {
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    fun clear() {
        entryTimes.clear()
    }

    public override fun clone(): TimedCache<KEY> {
        return TimedCache<KEY>(timeout, TimeUnit.MILLISECONDS)
    }

    fun getTimeout(): Long {
        return timeout
    }

    fun setTimeoutFrom(other: TimedCache<KEY>): TimedCache<KEY> {
        timeout = other.timeout
        return this
    }
}
