/*
 * needCheck returns a predicate that is true for packages outside keep; matching is exact, so a
 * package that merely starts with a kept name still passes.
 */
package com.evbebex.cleaner.booster.domain

import com.evbebex.cleaner.booster.model.BatteryUsageInfo

/**
 * Apps the battery saver never offers to stop: this app, and the core system packages the phone
 * (and the force-stop through Settings) runs on.
 */
object BatteryUsageFilters {

    private val keep = setOf(
        "com.evbebex.cleaner.booster",
        "android",
        "com.android.systemui",
        "com.android.phone",
        "com.android.settings"
    )

    fun needCheck(): (BatteryUsageInfo) -> Boolean = { it.packageName !in keep }
}
