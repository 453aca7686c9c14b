/*
 * Filters the installed list from PackageManager by the system flag and by the caller's own
 * package name, then maps each package to its loaded label. The context parameter supplies both
 * the manager and that name.
 */
package com.evbebex.cleaner.booster.domain

import android.content.Context
import android.content.pm.ApplicationInfo
import javax.inject.Inject

/**
 * The installed apps whose caches the junk cleaner looks at: all but the system's and this one,
 * package name to label.
 */
class InstalledAppUseCase @Inject constructor() : BaseUseCase<Context, Map<String, String>>() {

    override fun doWork(parameters: Context): Map<String, String> {
        val pm = parameters.packageManager
        return pm.getInstalledApplications(0)
            .filter { it.flags and ApplicationInfo.FLAG_SYSTEM == 0 && it.packageName != parameters.packageName }
            .associate { it.packageName to it.loadLabel(pm).toString() }
    }
}
