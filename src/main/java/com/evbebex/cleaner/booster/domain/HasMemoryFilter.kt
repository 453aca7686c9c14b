package com.evbebex.cleaner.booster.domain

import android.os.Build
import com.evbebex.cleaner.booster.model.RunningAppInfo

/**
 * Excludes apps with zero memory on API < 26.
 * On API 26+, every app is kept.
 *
 * Usage: `.filter(HasMemoryFilter)`
 */
internal data object HasMemoryFilter : (RunningAppInfo) -> Boolean {
    override fun invoke(info: RunningAppInfo): Boolean {
        // On API 26+, `UsageStatsSource` adds no processes, so sizes are 0 and this check would
        // drop every app.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) true
        else info.memorySize > 0
    }
}
