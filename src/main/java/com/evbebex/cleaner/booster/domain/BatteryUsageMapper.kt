/*
 * Maps a PackageUsage to a BatteryUsageInfo through its constructor, then copies the pids and the
 * process list onto the new object.
 */
package com.evbebex.cleaner.booster.domain

import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import usage.PackageUsage

fun PackageUsage.toBatteryUsageInfo(): BatteryUsageInfo = BatteryUsageInfo(
    packageName,
    foregroundTime,
    backgroundTime,
    usagePercent
).also {
    it.pids = pids
    it.processList = processList
}
