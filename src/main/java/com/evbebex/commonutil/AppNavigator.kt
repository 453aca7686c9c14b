/*
 * Builds and starts intents that lead out of the app: this package's store listing, with a web
 * fallback, and the system's app-details page. intentForPackage is shared with SettingsHelper,
 * which passes newTask true because it starts activities from a plain Context.
 */
package com.evbebex.commonutil

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object AppNavigator {

    /**
     * This app's page in the store app, or on the store's web site when no store app is there.
     */
    fun openGooglePlay(context: Context) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, not only an Activity.
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            // Reached only when no app handles the market scheme, so the https link opens in a
            // browser instead; if that also has no handler, the exception goes on to the caller.
            context.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + context.packageName)
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The system's details page of a package, where its permissions can be changed.
     */
    fun intentForPackage(packageName: String, newTask: Boolean): Intent {
        val intent = Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
        // Callers that hold an Activity pass false so the page joins their task; from a
        // non-Activity context the flag is needed to start an activity at all.
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return intent
    }

    fun openAppSettings(activity: Activity) {
        // Started from the Activity itself, so no new task is needed.
        activity.startActivity(intentForPackage(activity.packageName, false))
    }
}
