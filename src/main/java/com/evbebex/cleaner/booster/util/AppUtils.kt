package com.evbebex.cleaner.booster.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.evbebex.cleaner.booster.model.BackupApkInfo
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import java.io.File

object AppUtils {

    /**
     * Copies the app's APK into the backup folder as <package>_<version>.apk; null when it can't.
     */
    fun createBackupInfo(info: InstalledAppInfo): BackupApkInfo? {
        return try {
            val source = File(info.sourceDir ?: return null)
            val target = File(CleanerSettings.defaultBackupAppFolderPath, "${info.packageName}_${info.versionName}.apk")
            source.copyTo(target, overwrite = true)
            BackupApkInfo(info.appName, target.path, null, info.packageName, info.versionName, target.length(), target.lastModified())
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Asks the system to uninstall the package; it shows its own confirmation.
     */
    fun uninstall(context: Context, packageName: String) {
        context.startActivity(
            Intent(Intent.ACTION_DELETE, Uri.parse("package:$packageName")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
