package com.evbebex.cleaner.booster.domain

import android.app.ActivityManager
import com.evbebex.cleaner.booster.model.RunningAppInfo

/**
 * Populates [RunningAppInfo.memorySize] with total private-dirty memory
 * from all processes belonging to this app, using [android.app.ActivityManager].
 *
 * Usage: `.onEach(MemorySizeFiller(activityManager))`
 */
internal class MemorySizeFiller(
    private val activityManager: ActivityManager,
) : (RunningAppInfo) -> Unit {
    override fun invoke(info: RunningAppInfo) {
        // One memory entry is returned per process id of this app.
        val memoryInfo = activityManager.getProcessMemoryInfo(info.pids.toIntArray())
        val size = memoryInfo?.sumOf { it.totalPrivateDirty }?.toLong() ?: 0L
        // `totalPrivateDirty` is in kB, so this stores bytes: 2048 kB becomes 2 097 152. A null
        // result stores 0.
        info.memorySize = size * 1024L
    }
}
