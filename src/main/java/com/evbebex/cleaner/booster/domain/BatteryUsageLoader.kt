/*
 * Builds the list of apps shown for battery and memory cleanup. A usage source, chosen once by SDK
 * level, lists packages; doWork turns them into BatteryUsageInfo items, keeps those passing
 * BatteryUsageFilters.needCheck(), sums their process memory and adds app info, name, start time
 * and selection. Entries without ApplicationInfo are dropped. Selected apps are sorted first, then
 * larger memory first.
 */
package com.evbebex.cleaner.booster.domain

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.annotation.RequiresApi
import javax.inject.Inject
import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.util.AppInfoCache
import com.evbebex.cleaner.booster.util.PermissionUtil
import com.evbebex.cleaner.booster.util.ProcessManager
import com.evbebex.commonutil.ProcessStartTimer
import usage.PackageUsage

class BatteryUsageLoader @Inject constructor() : BaseUseCase<Context, List<BatteryUsageInfo>>() {
    interface UsageSource {
        fun collect(context: Context): List<PackageUsage>
    }
    /**
     * Chosen once on first use: API 26+ reads usage stats, API 24–25 reads running services, and
     * older levels read the process list.
     */
    private val usageSource: UsageSource by lazy {
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> UsageStatsSource()
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.N  -> ServiceUsageSource()
            else -> ProcessUsageSource()
        }
    }
    /**
     * The saved selection is read once, when the loader is built, so later changes to the setting
     * are not seen by this instance.
     */
    private val selectionMap: Map<String, Boolean> = CleanerSettings.optimizedSelectApp ?: mutableMapOf()

    // selected apps first, then larger memory first
    private fun compareUsage(a: BatteryUsageInfo, b: BatteryUsageInfo): Int {
        // If selection differs, the unselected item goes after. Otherwise the smaller one goes
        // after, giving descending memory: a=200, b=500 with equal selection returns 1, so a
        // follows b.
        if (a.isSelected == b.isSelected && a.memorySize == b.memorySize) return 0
        val after = if (a.isSelected == b.isSelected) {
            a.memorySize - b.memorySize < 0L
        } else {
            !a.isSelected
        }
        return if (after) 1 else -1
    }
    override fun doWork(parameters: Context): List<BatteryUsageInfo> {
        val context = parameters
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val pm = context.packageManager

        val usages = usageSource.collect(context)
        return usages
            .asSequence()
            // PackageUsage -> BatteryUsageInfo
            .map { it.toBatteryUsageInfo() }

            // lọc app cần xử lý
            .filter(BatteryUsageFilters.needCheck())

            //get memory
            .onEach {
                // totalPrivateDirty is in kB, so the sum is turned into bytes: pids with 3000 and
                // 1000 kB give 4000 × 1024 = 4,096,000. A null result counts as 0.
                it.memorySize = (am.getProcessMemoryInfo(it.pids.toIntArray())
                    ?.sumOf { info -> info.totalPrivateDirty }?.toLong() ?: 0L) * 1024L
            }

            // lọc memory hợp lệ (API < 26)
            .filter {
                // Below API 26 entries with zero memory are dropped. From API 26 every entry is
                // kept whatever its memory.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O || it.memorySize > 0L
            }

            // enrich app info
            .onEach {

                // Any failure here, such as an unknown package, is swallowed. The entry is then
                // dropped by the later filter if its application is still null.
                try {
                    it.application = pm.getApplicationInfo(
                        it.packageName,
                        PackageManager.GET_UNINSTALLED_PACKAGES
                    )
                    // The cached name is used first. Otherwise the label is loaded and cached, and
                    // a null label leaves appName null.
                    it.appName = AppInfoCache.getAppName(it.packageName) ?: it.application?.loadLabel(pm)?.toString()?.also { name ->
                        AppInfoCache.putAppName(it.packageName, name) }
                    try {
                        // Only the first pid's start time is kept. No pids gives 0, and a failure
                        // leaves processTime unchanged.
                        it.processTime = it.pids.map { pid -> ProcessStartTimer.getStartTime(pid) }.firstOrNull() ?: 0L
                    } catch (_: Exception) {
                    }
                    // A saved choice wins. Packages missing from the map, or all packages when the
                    // map is empty, default to selected only if they are not system apps.
                    it.isSelected = if (selectionMap.isNotEmpty()) {
                        selectionMap[it.packageName] ?: !it.isSystemApp
                    } else {
                        !it.isSystemApp
                    }

                } catch (_: Exception) {
                }
            }

            // chỉ lấy app có ApplicationInfo
            .filter { it.application != null }
            .sortedWith { a, b -> compareUsage(a, b) }
            .toList()
    }
    /**
     * Running services are grouped by package. The first service gives the uid, and each service
     * adds its pid and process name.
     */
    class ServiceUsageSource : UsageSource {
        override fun collect(context: Context): List<PackageUsage> {
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val services = am.getRunningServices(Int.MAX_VALUE)

            return services
                .groupBy { it.service.packageName }
                .map { (packageName, list) ->

                    PackageUsage(
                        uid = list.first().uid,
                        packageName = packageName
                    ).apply {
                        list.forEach {
                            addProcess(it.pid, it.process)
                        }
                    }
                }
        }
    }

    class UsageStatsSource : UsageSource {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun collect(context: Context): List<PackageUsage> {

            // Without usage-access permission nothing is listed, so doWork returns an empty list.
            if (!PermissionUtil.hasUsageStatsPermission(context)) return emptyList()

            val time = System.currentTimeMillis()
            val usm =
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

            // Only the last 60,000 ms are queried. Duplicate packages keep their first stat.
            val stats = usm.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    time - 1000 * 60,
                    time
                ).asSequence()
                .distinctBy { it.packageName }
                .toList()
            // These entries get uid 0 and no processes.
            val list = stats.map {
                PackageUsage(
                    uid = 0,
                    packageName = it.packageName
                )
            }
            return list
        }
    }

    class ProcessUsageSource : UsageSource {
        override fun collect(context: Context): List<PackageUsage> {

            // Processes without a package name are skipped, which makes the later !! safe.
            val processes = ProcessManager.getRunningProcesses()
                .filter { it.packageName != null }

            val groups = processes.groupBy { it.packageName!! }

            return groups.map { (pkg, list) ->

                PackageUsage(
                    uid = list.first().uid,
                    packageName = pkg
                ).apply {
                    list.forEach {
                        // Processes with a null name are not added to their package.
                        it.name?.also { itName ->
                            addProcess(it.pid, itName)
                        }
                    }
                }
            }
        }
    }
}
