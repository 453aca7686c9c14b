/*
 * Emits, once per subscription, a list of PackageUsage entries for apps treated as running,
 * choosing the source by API level: usage statistics on Android O and later, running services on
 * N, and the process list below N. The service and process loaders group entries by package
 * through findAppByPackage, while the usage loader deduplicates names itself. The disposal flag is
 * a single field on the instance, reset by each subscription; loading runs synchronously on the
 * subscribing thread and ends with onNext then onComplete.
 */
package com.evbebex.cleaner.booster.domain

import android.app.ActivityManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import com.evbebex.cleaner.booster.util.PermissionUtil
import com.evbebex.cleaner.booster.util.ProcessManager
import usage.PackageUsage
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable
import javax.inject.Inject

class RunnningAppObservable @Inject constructor(context: Context) : Observable<List<PackageUsage>>() {

    /**
     * The application context outlives any Activity context passed in, so holding it does not tie
     * this observable to a screen's lifetime.
     */
    private val appContext: Context = context.applicationContext
    private var disposed = false

    @RequiresApi(Build.VERSION_CODES.N)
    private fun loadRecentUsageApps(): List<PackageUsage> {
        // Without usage-access permission the result is an empty list, which subscribers still
        // receive through onNext.
        if (!PermissionUtil.hasUsageStatsPermission(appContext)) {
            return emptyList()
        }
        val currentTimeInMillis = System.currentTimeMillis()
        val usageStatsManager = appContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // packages used during the last minute
        val usageStatsList = usageStatsManager.queryUsageStats(
            UsageStatsManager.INTERVAL_DAILY,
            currentTimeInMillis - 1000 * 60,
            currentTimeInMillis
        )
        val packages = mutableListOf<String>()
        // Each package is added once, and packages the system reports as inactive are skipped, so
        // only active apps remain.
        for (usageStats in usageStatsList) {
            val packageName = usageStats.packageName ?: continue
            if (packages.contains(packageName) || usageStatsManager.isAppInactive(packageName)) {
                continue
            }
            packages.add(packageName)
        }
        // These entries carry uid 0 and no added processes.
        return packages.map { PackageUsage(0, it) }
    }

    private fun loadRunningAppsFromProcesses(): List<PackageUsage> {
        val processes = ProcessManager.getRunningProcesses()
        val packageUsages = mutableListOf<PackageUsage>()
        for (processInfo in processes) {
            val packageName = processInfo.packageName ?: continue
            // The first process of a package creates its entry with that process's uid; each later
            // process of the same package only adds its pid.
            var appUsage = findAppByPackage(packageUsages, packageName)
            if (appUsage == null) {
                appUsage = PackageUsage(processInfo.uid, packageName)
                packageUsages.add(appUsage)
            }
            appUsage.addProcess(processInfo.pid, packageName)
        }
        return packageUsages
    }

    /**
     * Linear search returning the first entry whose package name matches exactly, so grouping cost
     * grows with the square of the package count.
     */
    private fun findAppByPackage(
        appEntities: List<PackageUsage>,
        packageName: String
    ): PackageUsage? {
        for (usage in appEntities) {
            if (usage.packageName == packageName) {
                return usage
            }
        }
        return null
    }

    private fun loadRunningAppsFromServices(): List<PackageUsage> {
        val usages = mutableListOf<PackageUsage>()
        val activityManager = appContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Int.MAX_VALUE asks for every running service rather than a capped number.
        val runningServiceInfos = activityManager.getRunningServices(Int.MAX_VALUE)
        for (info in runningServiceInfos) {
            // Several services of one package merge into a single entry that keeps the uid of the
            // first service seen.
            var usage = findAppByPackage(usages, info.service.packageName)
            if (usage == null) {
                usage = PackageUsage(info.uid, info.service.packageName)
                usages.add(usage)
            }
            usage.addProcess(info.pid, info.service.packageName)
        }
        return usages
    }

    /**
     * The dispose flag is cleared for each subscriber and read once, before the load begins.
     */
    override fun subscribeActual(observer: Observer<in List<PackageUsage>>) {
        disposed = false
        observer.onSubscribe(object : MainThreadDisposable() {
            override fun onDispose() {
                disposed = true
            }
        })
        // If the observer disposes inside onSubscribe, nothing is emitted, not even onComplete;
        // disposal after this check does not stop the load or the emissions.
        if (!disposed) {
            val model: List<PackageUsage> = when {
                // The O check must come first because O devices also satisfy the N check.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> loadRecentUsageApps()
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> loadRunningAppsFromServices()
                else -> loadRunningAppsFromProcesses()
            }
            observer.onNext(model)
            observer.onComplete()
        }
    }
}
