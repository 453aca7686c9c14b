package com.evbebex.cleaner.booster.util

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
}
