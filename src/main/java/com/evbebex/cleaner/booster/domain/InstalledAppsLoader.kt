/*
 * Builds the list of launchable apps for the notification cleaner, each marked selected or not,
 * with selected apps sorted first. It queries launcher activities, removes ignored and duplicate
 * packages, resolves names through AppInfoCache, and sets isSelected from the saved
 * CleanerSettings set or, when nothing is saved yet, from the built-in default list. On that first
 * run it writes the resulting selection back to settings, so later calls use the saved set
 * instead.
 */
package com.evbebex.cleaner.booster.domain

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.util.AppInfoCache
import javax.inject.Inject

class InstalledAppsLoader @Inject constructor() :
    BaseUseCase<Context, List<InstalledAppInfo>>() {

    /**
     * Packages excluded from the result even when they have a launcher activity.
     */
    private val ignoredPackages = listOf(
        "com.google.android.dialer",
        "com.android.mms",
        "android", "com.android.providers.contacts",
        "com.miui.securitycenter",
        "com.miui.home"
    )

    /**
     * Used only while CleanerSettings holds no saved set; a package listed here is preselected
     * only if it also appears among launcher apps.
     */
    private val defaultSelectedPackages = listOf(
        "com.facebook.katana",
        "com.twitter.android",
        "com.google.android.gm",
        "com.google.android.apps.messaging",
        "com.android.systemui",
        "jp.naver.line.android",
        "com.whatsapp",
        "com.instagram.android",
        "com.tencent.mm",
        "com.android.email",
        "com.android.vending",
        "com.yahoo.mobile.client.android.mail",
        "com.google.android.apps.plus",
        "com.tencent.mobileqq",
        "com.android.deskclock",
        "com.android.calendar",
        "com.viber.voip",
        "com.pinterest",
        "com.google.android.talk",
        "com.android.settings",
        "com.google.android.gm"
    )

    /**
     * Refreshed from settings at the start of every doWork call; null means no selection has been
     * saved yet.
     */
    var selectedPackages: Set<String>? = null

    override fun doWork(parameters: Context): List<InstalledAppInfo> {
        selectedPackages = CleanerSettings.notificationCleanAppSet
        val packageManager = parameters.packageManager
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        // One package can expose several launcher activities, which is why distinct runs after
        // filtering.
        val appInfos: List<String?> = packageManager.queryIntentActivities(intent, 0)
            .map { it.activityInfo.packageName }
        return appInfos.filterNotNull().filterNot { it in ignoredPackages }.distinct().map {
            val applicationInfo = packageManager.getApplicationInfo(it, PackageManager.GET_META_DATA)
            var appName: String? = AppInfoCache.getAppName(it)
            if (appName == null) {
                appName = applicationInfo.loadLabel(packageManager).toString()
                AppInfoCache.putAppName(it, appName)
            }
            InstalledAppInfo(it, appName, applicationInfo = applicationInfo).apply {
                // A saved set, even an empty one, replaces the defaults entirely; for example an
                // empty saved set leaves every app unselected.
                isSelected = selectedPackages?.contains(packageName) ?: defaultSelectedPackages.contains(packageName)
            }
        }.sortedWith { app1, app2 ->
            compareInstalledApps(app1, app2)
        }.also { list ->
            // first run: remember the default selection
            if (selectedPackages == null) {
                // Only selected packages are stored, so default packages without a launcher
                // activity are left out of the saved set.
                CleanerSettings.notificationCleanAppSet = list.filter { it.isSelected }.map { it.packageName }.toSet()
            }
        }
    }

    companion object {
        // selected apps first, then by name
        private fun compareInstalledApps(app1: InstalledAppInfo, app2: InstalledAppInfo): Int {
            return when {
                // Names are filled for every entry in doWork, and String.compareTo is
                // case-sensitive, so "Zoom" sorts before "apple".
                app1.isSelected == app2.isSelected -> app1.appName!!.compareTo(app2.appName!!)
                app1.isSelected -> -1
                else -> 1
            }
        }
    }
}
