package com.evbebex.cleaner.booster.util

import java.io.File

object ApkFileUtil {

    const val bytesPerGb = 1024f * 1024f * 1024f

    fun sizeUnit(): Long = 1024L * 1024L

    fun getApkExtension(): String = "apk"

    fun getExtension(file: File): String = file.extension.lowercase()

    fun isValidFile(file: File): Boolean = file.exists()

    /**
     * The bytes of a file, or of all files under a folder.
     */
    fun getFileSize(file: File): Long = file.walk().filter { it.isFile }.sumOf { it.length() }
}
