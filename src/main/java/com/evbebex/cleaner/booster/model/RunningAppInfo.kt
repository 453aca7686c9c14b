/*
 * Only the package name is fixed; the rest is filled in later, and isSystemApp reads false while
 * application is null.
 */
package com.evbebex.cleaner.booster.model

import android.content.pm.ApplicationInfo

/**
 * A running app offered for boosting or cooling; memorySize is in bytes.
 */
class RunningAppInfo(val packageName: String) {
    var appName: String? = null
    var isSelected: Boolean = false
    var memorySize: Long = 0L
    var pids: List<Int> = emptyList()
    var application: ApplicationInfo? = null

    val isSystemApp: Boolean
        get() = (application?.flags ?: 0) and ApplicationInfo.FLAG_SYSTEM != 0
}
