package com.evbebex.cleaner.booster.domain

import android.os.Build
import com.evbebex.cleaner.booster.domain.RunningAppLoader.ProcessBasedSource
import com.evbebex.cleaner.booster.domain.RunningAppLoader.RunningAppSource
import com.evbebex.cleaner.booster.domain.RunningAppLoader.ServiceBasedSource
import com.evbebex.cleaner.booster.domain.RunningAppLoader.UsageStatsSource

/**
 * Factory that selects the [RunningAppSource] based on API level:
 * - API 26+: [UsageStatsSource] - uses usage stats
 * - API 24-25: [ServiceBasedSource] - uses ActivityManager services
 * - API < 24: [ProcessBasedSource] - uses ProcessManager
 */
internal data object RunningAppSourceFactory : () -> RunningAppSource {
    /**
     * Called once per loader through `lazy`. The result depends on the device's API level at
     * runtime.
     */
    override fun invoke(): RunningAppSource =
        when {
            // API 26+ needs usage-access permission, or this source returns no apps.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> RunningAppLoader.UsageStatsSource()

            // Covers API 24–25 only, since 26+ is matched above.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> RunningAppLoader.ServiceBasedSource()

            else -> RunningAppLoader.ProcessBasedSource()
        }
}
