/*
 * defaultFilter returns a predicate that is false only for the app's own package name, matched
 * exactly.
 */
package com.evbebex.cleaner.booster.domain

import com.evbebex.cleaner.booster.model.RunningAppInfo

/**
 * Apps never offered in the running-app lists: this app itself.
 */
object AppFilters {

    fun defaultFilter(): (RunningAppInfo) -> Boolean = { it.packageName != "com.evbebex.cleaner.booster" }
}
