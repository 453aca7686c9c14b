/*
 * Builds the running-app list. A source chosen by API level yields PackageUsage entries, and
 * doWork maps, filters, fills in memory and saved selection, then sorts them. selectionMap is read
 * once at construction and consulted by AppSelectionInitializer during each run.
 */
package com.evbebex.cleaner.booster.domain

import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.evbebex.cleaner.booster.model.RunningAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.util.PermissionUtil
import com.evbebex.cleaner.booster.util.ProcessManager
import javax.inject.Inject
import usage.PackageUsage

class RunningAppLoader @Inject constructor() : BaseUseCase<Context, List<RunningAppInfo>>() {

    /**
     * Created on first use, so the API-level check in RunningAppSourceFactory runs at most once
     * per loader.
     */
    private val source by lazy(RunningAppSourceFactory)
    /**
     * When nothing has been saved, the map is empty and AppSelectionInitializer applies its
     * system-app defaults.
     */
    internal val selectionMap: Map<String, Boolean> = CleanerSettings.optimizedSelectApp ?: LinkedHashMap()

    interface RunningAppSource {
        fun fetchProcesses(context: Context): List<PackageUsage>
    }

    class UsageStatsSource : RunningAppSource {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun fetchProcesses(context: Context): List<PackageUsage> {
            // Without usage-access permission this source reports no apps instead of failing.
            if (!PermissionUtil.hasUsageStatsPermission(context)) return emptyList()
            val endTime = System.currentTimeMillis()
            // The window is the last 60,000 ms before now.
            val startTime = endTime - 1000 * 60
            val usageStatsManager = 
                context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val list = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY,
                startTime,
                endTime,
            )
            // Several stats entries can share a package name; only the first is kept, so each app
            // appears once.
            val seen = HashSet<String>()
            val uniqueList = ArrayList<UsageStats>()
            for (stats in list) {
                if (seen.add(stats.packageName)) {
                    uniqueList.add(stats)
                }
            }
            // Usage stats give no uid or pids, so each entry gets uid 0 and no added processes.
            return uniqueList.map { PackageUsage(0, it.packageName) }
        }
    }

    class ServiceBasedSource : RunningAppSource {
        override fun fetchProcesses(context: Context): List<PackageUsage> {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val serviceList = activityManager.getRunningServices(Int.MAX_VALUE)
            // A package with three services becomes one PackageUsage with three addProcess calls.
            val serviceMap = serviceList.groupBy { it.service.packageName }
            return serviceMap.map {
                val firstService = it.value.first()
                PackageUsage(firstService.uid, it.key).apply {
                    it.value.forEach { infor ->
                        addProcess(infor.pid, infor.process)
                    }
                }
            }
        }
    }

    class ProcessBasedSource : RunningAppSource {
        override fun fetchProcesses(context: Context): List<PackageUsage> {
            // Processes without a package name are dropped first, so the !! below cannot fail.
            val packageNames = ProcessManager.getRunningProcesses()
                .filter { it.packageName != null }
                .groupBy { it.packageName!! }
            
            return packageNames.map {
                PackageUsage(it.value.first().uid, it.key).apply {
                    it.value.forEach { process ->
                        process.name?.let { name -> 
                            addProcess(process.pid, name)
                        }
                    }
                }
            }
        }
    }

    override fun doWork(parameters: Context): List<RunningAppInfo> {
        val context = parameters
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val packageManager = context.packageManager
        
        // Memory must be filled before HasMemoryFilter reads it, and AppSelectionInitializer must
        // set application before HasApplicationFilter checks it.
        return source.fetchProcesses(context)
            .asSequence()
            .map(ToRunningAppInfo)
            .filter(AppFilters.defaultFilter())
            .onEach(MemorySizeFiller(activityManager))
            .filter(HasMemoryFilter)
            .onEach(AppSelectionInitializer(packageManager, this))
            .filter(HasApplicationFilter)
            .toList()
            // Selected apps first, then by descending memory size
            .sortedWith { app1, app2 ->
                if (app1.isSelected == app2.isSelected && app1.memorySize == app2.memorySize) return@sortedWith 0
                // With equal selection, result is true when app1 uses less memory, which puts it
                // later; otherwise the unselected app goes later.
                val result = if (app1.isSelected == app2.isSelected) {
                    app1.memorySize - app2.memorySize < 0
                } else {
                    !app1.isSelected
                }
                // Example: two selected apps of 10 MB and 50 MB give result true and 1, so the 50
                // MB app comes first.
                if (result) 1 else -1
            }
    }
}
