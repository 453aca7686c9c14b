/*
 * Copies a PackageUsage's package name, pids and application info into a new RunningAppInfo.
 */
package usage

import com.evbebex.cleaner.booster.model.RunningAppInfo

object PackageUsageMapper {

    fun toRunningAppInfo(usage: PackageUsage): RunningAppInfo =
        RunningAppInfo(usage.packageName).apply {
            pids = usage.pids
            application = usage.applicationInfo
        }
}
