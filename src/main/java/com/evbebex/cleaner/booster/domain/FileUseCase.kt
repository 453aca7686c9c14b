/*
 * Two storage walks produce at most three groups. The first walk runs over the cache folder of
 * each given app, the second over the whole external storage except Android/. delete is separate
 * and works on plain paths.
 */
package com.evbebex.cleaner.booster.domain

import android.os.Environment
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkGroup
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkInfo
import java.io.File
import javax.inject.Inject

/**
 * Scans the external storage for junk: the caches of the given apps (package name to label) under
 * Android/data, and APK, temporary and log files outside Android/. Each kind found is one group.
 */
class FileUseCase @Inject constructor() : BaseUseCase<Map<String, String>, List<JunkGroup>>() {

    override fun doWork(parameters: Map<String, String>): List<JunkGroup> {
        val root = Environment.getExternalStorageDirectory()
        val androidDir = File(root, "Android")
        val caches = JunkGroup(R.string.junk_app_cache)
        parameters.forEach { (packageName, label) ->
            val files = File(androidDir, "data/$packageName/cache").walkTopDown().filter { it.isFile }.toList()
            // A missing or empty cache folder gives no files and so no entry; the entry's size is
            // the sum of all its file lengths.
            if (files.isNotEmpty()) caches.add(JunkInfo(label, files.map { it.path }, files.sumOf { it.length() }, packageName))
        }
        val apks = JunkGroup(R.string.junk_apk_files)
        val temps = JunkGroup(R.string.junk_temp_files)
        // onEnter returning false skips Android/ and everything below it, so app caches are not
        // counted twice; the extension is lowercased, so App.APK and crash.LOG both match, while a
        // file with no extension is skipped.
        root.walkTopDown().onEnter { it != androidDir }.filter { it.isFile }.forEach {
            when (it.extension.lowercase()) {
                "apk" -> apks
                "tmp", "temp", "log" -> temps
                else -> null
            }?.add(JunkInfo(it.name, listOf(it.path), it.length()))
        }
        // Empty groups are dropped; the order stays caches, APKs, temporary files.
        return listOf(caches, apks, temps).filter { it.hasSubItems() }
    }

    /**
     * Deletes the files; returns the bytes freed.
     */
    fun delete(paths: List<String>): Long = paths.sumOf {
        val file = File(it)
        // Length is read before deleting, since a deleted file reports 0; a failed delete adds 0,
        // e.g. files of 100 and 50 bytes with the second failing return 100.
        val size = file.length()
        if (file.delete()) size else 0L
    }
}
