/*
 * Plain holder filled once at construction; only isSelected changes afterwards, starting false.
 */
package com.evbebex.cleaner.booster.model

/**
 * An APK file on storage (a backup or an installer); size in bytes, time in ms.
 */
class BackupApkInfo(
    val appName: String?,
    val apkPath: String,
    val iconPath: String?,
    val packageName: String,
    val versionName: String?,
    val size: Long,
    val time: Long
) {
    var isSelected: Boolean = false
}
