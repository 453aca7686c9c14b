/*
 * Scans the top level of external storage for APK files one directory deep and turns each into a
 * BackupApkInfo, reusing cached entries and cached app names where present. The work is a chain of
 * filter passes: drop the entry named "android", keep non-empty directories, gather their direct
 * children, keep non-empty regular files with the APK extension, then fetch or build a model per
 * file and discard those with zero size. AppInfoCache is also read by the installed-apps loader,
 * so names resolved here are looked up by package name there too.
 */
package com.evbebex.cleaner.booster.domain

import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment
import com.evbebex.cleaner.booster.model.BackupApkInfo
import com.evbebex.cleaner.booster.util.ApkFileUtil
import com.evbebex.cleaner.booster.util.AppInfoCache
import java.io.File
import java.util.ArrayList
import javax.inject.Inject

class BackupApkLoader @Inject constructor() : BaseUseCase<Context, List<BackupApkInfo>>() {

    override fun doWork(parameters: Context): List<BackupApkInfo> {

        val packageManager = parameters.packageManager
        // Only direct children of the storage root are listed; a null result from listFiles and an
        // empty root both end with an empty list.
        val files = Environment.getExternalStorageDirectory().listFiles()
        if (files == null || files.isEmpty()) {
            return emptyList()
        }

        val sourceFiles: MutableList<File> = ArrayList()
        for (file in files) {
            // The comparison is case-sensitive, so only an entry named exactly "android" is
            // skipped and "Android" stays in the list.
            if (!"android".equals(file.name)) {
                sourceFiles.add(file)
            }
        }

        val backupFiles: MutableList<File> = ArrayList()
        for (file in sourceFiles) {
            // Directories with no children are dropped here so the next pass only lists folders
            // known to contain something.
            if (file.exists() && file.isDirectory) {
                val childFiles: Array<File?>? = file.listFiles()
                if (!childFiles.isNullOrEmpty()) {
                    backupFiles.add(file)
                }
            }
        }

        val originalApkFiles: MutableList<File> = ArrayList()
        for (backupFile in backupFiles) {
            val apkFiles: Array<File> = backupFile.listFiles()
            originalApkFiles.addAll(apkFiles.asList())
        }
        // Files are checked only at this single level; subdirectories inside a folder fail isFile
        // and are skipped, not searched.
        val validApkFiles: MutableList<File> = ArrayList()
        for (apkFile in originalApkFiles) {
            if (!apkFile.isFile) {
                continue
            }
            if (apkFile.length() <= 0) {
                continue
            }
            // A file is kept only when ApkFileUtil reports its extension as exactly the APK
            // extension string; zero-length files never reach this check.
            if (ApkFileUtil.getApkExtension()
                    .equals(ApkFileUtil.getExtension(apkFile))
            ) {
                validApkFiles.add(apkFile)
            }
        }
        return validApkFiles
            .map { apkFile: File ->
                val path: String = apkFile.path
                // The cache is keyed by file path, so a file found there skips the archive parse
                // and its stored model is returned as is.
                var model = AppInfoCache.getBackupApkInfo(path)
                if (model == null) {
                    // A null result means the archive could not be parsed, which leads to the
                    // placeholder branch below.
                    val packageArchiveInfo = packageManager.getPackageArchiveInfo(
                        apkFile.path,
                        PackageManager.GET_META_DATA
                    )
                    if (packageArchiveInfo != null) {
                        var appName: String? =
                            AppInfoCache.getAppName(packageArchiveInfo.packageName)
                        if (appName == null) {
                            // The label is loaded from the archive's applicationInfo and cached by
                            // package name, so later APKs of the same package reuse it.
                            appName = packageArchiveInfo.applicationInfo.loadLabel(
                                packageManager
                            )
                                .toString()
                            AppInfoCache.putAppName(packageArchiveInfo.packageName, appName)
                        }
                        model = BackupApkInfo(
                            appName,
                            apkFile.path,
                            null,
                            packageArchiveInfo.packageName,
                            packageArchiveInfo.versionName,
                            ApkFileUtil.getFileSize(apkFile),
                            packageArchiveInfo.lastUpdateTime
                        )
                    } else {
                        // An unparseable APK still yields an entry with empty name, package and
                        // version and a zero time, so it stays in the result as long as its size
                        // is positive.
                        model =
                            BackupApkInfo(
                                "", apkFile.path, null,
                                "",
                                "",
                                ApkFileUtil.getFileSize(apkFile),
                                0
                            )
                    }
                }
                // Both branches assign model, so the assertion holds on the cache-miss path.
                model!!
            }
            .filter {
                (it.size > 0)
            }
    }
}
