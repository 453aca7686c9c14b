/*
 * usedPercent: a total of 4000 with 1000 free gives 75; a total of 0 gives 0; results clamp to
 * 0–100.
 */
package com.evbebex.cleaner.booster.model

/**
 * The device's RAM in bytes: its total and the part still free.
 */
data class MemoryUsage(val totalMemory: Long, val availMemory: Long) {

    val usedPercent: Int
        get() = if (totalMemory <= 0) 0 else ((totalMemory - availMemory) * 100 / totalMemory).toInt().coerceIn(0, 100)
}
