/*
 * Wraps PackageUsageMapper.toRunningAppInfo as a function object so the loader pipeline can pass
 * it straight to map.
 */
package com.evbebex.cleaner.booster.domain

import com.evbebex.cleaner.booster.model.RunningAppInfo
import usage.PackageUsage
import usage.PackageUsageMapper

/**
 * Converts a [PackageUsage] into a [RunningAppInfo].
 *
 * Usage: `.map(ToRunningAppInfo)`
 */
internal data object ToRunningAppInfo : (PackageUsage) -> RunningAppInfo {
    override fun invoke(usage: PackageUsage): RunningAppInfo =
        PackageUsageMapper.toRunningAppInfo(usage)
}
