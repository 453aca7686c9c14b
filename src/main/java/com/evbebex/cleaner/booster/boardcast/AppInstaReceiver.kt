/*
 * Reacts to package broadcasts. A removal measures the app's folder under Android/data and opens
 * the leftover-clean screen when it holds data. An install, unless the user turned the question
 * off, loads the APKs on storage on a background thread and opens the installer-clean screen for
 * the first one of that package outside the backup folder.
 */
package com.evbebex.cleaner.booster.boardcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import com.evbebex.cleaner.booster.domain.BackupApkLoader
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.other.InstallAppCleanActivity
import com.evbebex.cleaner.booster.ui.other.UninstallAppActivity
import com.evbebex.cleaner.booster.util.ApkFileUtil
import com.evbebex.cleaner.booster.util.AppInfoCache
import app.threading.MainThreadExecutor
import result.Result
import java.io.File

/**
 * Watches apps being installed and removed: after a removal it offers to clean the app's leftover
 * files, after an install to delete its installer APK.
 */
class AppInstaReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The data of a package broadcast is a package: URI whose scheme-specific part is the
        // package name, e.g. package:com.example.app gives com.example.app; without data nothing
        // happens.
        val packageName = intent.data?.schemeSpecificPart ?: return
        // An update removes and adds the same package: neither is offered.
        if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) return
        val appContext = context.applicationContext
        when (intent.action) {
            Intent.ACTION_PACKAGE_REMOVED -> {
                // A size of 0 leads to no offer.
                val leftover = File(Environment.getExternalStorageDirectory(), "Android/data/$packageName")
                val size = ApkFileUtil.getFileSize(leftover)
                if (size > 0) {
                    // Falls back to the package name when the cache has no name for it.
                    UninstallAppActivity.start(appContext, AppInfoCache.getAppName(packageName) ?: packageName, leftover.path, size)
                }
            }
            Intent.ACTION_PACKAGE_ADDED -> if (!CleanerSettings.isNotAskForInstallClean) {
                // Loading every APK on storage is slow, so it runs off the main thread that
                // onReceive is called on.
                MainThreadExecutor.executeInBackground { offerInstallerClean(appContext, packageName) }
            }
        }
    }

    private fun offerInstallerClean(context: Context, packageName: String) {
        // A load that does not return Result.Success ends here with no offer, as does a list with
        // no matching APK.
        val apks = (BackupApkLoader().execute(context) as? Result.Success)?.data ?: return
        // The app's own backups are not installers.
        val installer = apks.firstOrNull {
            it.packageName == packageName && !it.apkPath.startsWith(CleanerSettings.defaultBackupAppFolderPath)
        } ?: return
        val label = context.packageManager.getApplicationLabel(context.packageManager.getApplicationInfo(packageName, 0))
        InstallAppCleanActivity.start(context, label.toString(), installer.apkPath, installer.size)
    }

    companion object {
        /**
         * A getter, so each read builds a new filter; the package data scheme is needed because
         * these broadcasts carry package: URIs, and a filter without it does not match them.
         */
        val intentFilter: IntentFilter
            get() = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addDataScheme("package")
            }
    }
}
