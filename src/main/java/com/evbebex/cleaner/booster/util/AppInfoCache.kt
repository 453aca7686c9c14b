package com.evbebex.cleaner.booster.util

import com.evbebex.cleaner.booster.model.BackupApkInfo
import java.util.concurrent.ConcurrentHashMap

/**
 * App labels by package name, kept for the process's life; the loaders fill it from background
 * threads.
 */
object AppInfoCache {

    private val appNames = ConcurrentHashMap<String, String>()

    fun getAppName(packageName: String): String? = appNames[packageName]

    fun putAppName(packageName: String, name: String) {
        appNames[packageName] = name
    }

    // APK sizes by package and version, backups by path (app manager).
    private val sizes = ConcurrentHashMap<String, Long>()
    private val backups = ConcurrentHashMap<String, BackupApkInfo>()

    fun getSize(packageName: String, versionName: String?): Long = sizes["$packageName:$versionName"] ?: 0L

    fun putSize(packageName: String, versionName: String?, size: Long) {
        sizes["$packageName:$versionName"] = size
    }

    fun getBackupApkInfo(path: String): BackupApkInfo? = backups[path]

    fun put(info: BackupApkInfo) {
        backups[info.apkPath] = info
    }

    fun remove(info: BackupApkInfo) {
        backups.remove(info.apkPath)
    }
}
