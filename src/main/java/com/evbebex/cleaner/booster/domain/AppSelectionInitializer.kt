package com.evbebex.cleaner.booster.domain

import android.content.pm.PackageManager
import com.evbebex.cleaner.booster.model.RunningAppInfo
import com.evbebex.cleaner.booster.util.AppInfoCache

/**
 * Loads the app name (cached in [AppInfoCache]) and sets [RunningAppInfo.isSelected]
 * from the user's prior choice.
 *
 * - If [RunningAppLoader.selectionMap] has an entry: use it.
 * - If no entry exists: non-system apps default to selected; system apps default to unselected.
 *
 * Usage: `.onEach(AppSelectionInitializer(packageManager, this))`
 */
internal class AppSelectionInitializer(
    private val packageManager: PackageManager,
    private val loader: RunningAppLoader,
) : (RunningAppInfo) -> Unit {
    override fun invoke(info: RunningAppInfo) {
        // Any exception leaves `appName` and `isSelected` at their prior values. The app still
        // goes on to `HasApplicationFilter`.
        try {
            // Throws if the package is not installed, which leaves this app untouched
            info.application = packageManager.getApplicationInfo(
                info.packageName,
                PackageManager.GET_UNINSTALLED_PACKAGES,
            )
            var appName = AppInfoCache.getAppName(info.packageName)
            if (appName == null) {
                appName =
                    info.application
                        ?.loadLabel(packageManager)
                        ?.toString()
                // Null labels are not cached, so loading the label is retried next time.
                if (appName != null) {
                    AppInfoCache.putAppName(info.packageName, appName)
                }
            }
            info.appName = appName

            // Apply saved selection
            val map = loader.selectionMap
            // An empty map and a missing entry give the same result: non-system apps selected,
            // system apps not.
            if (map.isNotEmpty()) {
                info.isSelected = loader.selectionMap[info.packageName] ?: !info.isSystemApp
            } else {
                info.isSelected = !info.isSystemApp
            }
        } catch (e: Exception) {
            // Package not found or other error, skip it
        }
    }
}
