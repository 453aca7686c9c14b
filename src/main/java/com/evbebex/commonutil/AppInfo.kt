/*
 * Reads the installed version name of the running app from the package manager on every call.
 */
package com.evbebex.commonutil

import android.content.Context

object AppInfo {

    /**
     * The versionName of this app's package ("" when it has none).
     */
    fun getVersionName(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
}
