/*
 * Builds an InstalledAppInfo for each non-system package except this app. It de-duplicates by
 * package name and fills in the label and APK size. Both values are looked up in AppInfoCache
 * first. On a miss they are computed from the PackageManager or the APK file and written back, so
 * later calls skip the expensive label loading and file sizing.
 */
package com.evbebex.cleaner.booster.domain

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.util.ApkFileUtil
import com.evbebex.cleaner.booster.util.AppInfoCache
import javax.inject.Inject
import java.io.File

class InstalledAppsUseCase @Inject constructor() : BaseUseCase<Context, List<InstalledAppInfo>>() {

    override fun doWork(parameters: Context): List<InstalledAppInfo> {
        val packages = parameters.packageManager.getInstalledPackages(PackageManager.GET_META_DATA)
        // Only non-system apps, excluding this app itself
        val userApps = packages.filter { packageInfo ->
            packageInfo.applicationInfo != null &&
                    (packageInfo.applicationInfo?.flags?.and(ApplicationInfo.FLAG_SYSTEM)) == 0 &&
                    packageInfo.packageName != "com.evbebex.cleaner.booster"
        }
        
        val seenPackages = hashSetOf<String>()
        // HashSet.add returns false for a name already seen, so only the first occurrence of each
        // package survives.
        val distinctApps = userApps.filter { seenPackages.add(it.packageName) }
        
        return distinctApps
            .map { packageInfo ->
                val name = run {
                    var appName = AppInfoCache.getAppName(packageInfo.packageName)
                    if (appName == null) {
                        // If no label can be loaded, the name stays null and nothing is cached.
                        appName = packageInfo.applicationInfo?.loadLabel(parameters.packageManager)?.toString()
                        if (appName != null) {
                            AppInfoCache.putAppName(packageInfo.packageName, appName)
                        }
                    }
                    appName
                }
                InstalledAppInfo(
                    packageInfo.packageName, name, 0L,
                    packageInfo.applicationInfo, 0,
                    packageInfo.lastUpdateTime,
                    packageInfo.versionName,
                    // A cached size of 0 means it has to be computed from the APK
                    AppInfoCache.getSize(
                        packageInfo.packageName,
                        packageInfo.versionName
                    ).takeIf { it != 0L } ?: ApkFileUtil.getFileSize(File(packageInfo.applicationInfo.sourceDir))
                        .also {
                            // The computed size is cached under the package and version. If it is
                            // 0, the check above treats it as missing and the file is sized again
                            // next time.
                            AppInfoCache.putSize(
                                packageInfo.packageName,
                                packageInfo.versionName,
                                it
                            )
                        },
                    packageInfo.applicationInfo.sourceDir
                ).also { it.isSelected = false }
            }

    }
}
