package com.evbebex.cleaner.booster.model

/**
 * One core's frequencies in MHz (0 where unknown).
 */
data class CpuCore(val core: Int, val currentFrequency: Int, val minFrequency: Int, val maxFrequency: Int)
