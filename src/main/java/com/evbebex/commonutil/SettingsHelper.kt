/*
 * Opens system or browser screens from any Context, so every intent it starts carries
 * FLAG_ACTIVITY_NEW_TASK. The notification page is chosen by platform version, and older devices
 * fall back to AppNavigator's app-details intent.
 */
package com.evbebex.commonutil

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings

object SettingsHelper {

    fun openUrl(context: Context, url: String) {
        // The URL's scheme decides which app handles it; when none does, ActivityNotFoundException
        // goes to the caller.
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /**
     * The system's notification settings of this app (its details page before Android 8).
     */
    fun openNotificationSettings(context: Context) {
        // ACTION_APP_NOTIFICATION_SETTINGS and EXTRA_APP_PACKAGE exist only from API 26 on.
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        } else {
            // newTask is true because context may not be an Activity.
            AppNavigator.intentForPackage(context.packageName, true)
        }
        context.startActivity(intent)
    }
}
