package com.evbebex.cleaner.booster.domain

import com.evbebex.cleaner.booster.model.RunningAppInfo

/**
 * Excludes apps without a resolved [android.content.pm.ApplicationInfo].
 *
 * Usage: `.filter(HasApplicationFilter)`
 */
internal data object HasApplicationFilter : (RunningAppInfo) -> Boolean {
    /**
     * Runs after selection is set, so apps dropped here are dropped whatever their selection.
     */
    override fun invoke(info: RunningAppInfo): Boolean = info.application != null
}
