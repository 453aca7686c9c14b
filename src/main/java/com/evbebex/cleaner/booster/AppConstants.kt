/*
 * Plain in-memory singleton state: every value starts at zero, empty or false in each new process,
 * as nothing here is saved.
 */
package com.evbebex.cleaner.booster

/**
 * Process-wide temperature readings: the latest raw battery temperature in °C and the last
 * smoothed values App keeps.
 */
object AppConstants {

    var batteryTemp: Float = 0f

    val batteryTemps: MutableList<Float> = ArrayList()

    /**
     * Set once a cooling has run in this process.
     */
    @JvmField
    var optimized: Boolean = false

    fun setOptimized(optimized: Boolean) {
        this.optimized = optimized
    }
}
