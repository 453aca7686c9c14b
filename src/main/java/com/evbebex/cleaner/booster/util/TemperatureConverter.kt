package com.evbebex.cleaner.booster.util

import com.evbebex.cleaner.booster.setting.CleanerSettings

object TemperatureConverter {

    fun convert(celsius: Float): Float = celsius * 9 / 5 + 32

    /**
     * A reading in °C shown in the unit chosen in settings (0 = °C, else °F), e.g. "40.0°C". A
     * difference of temperatures converts without the offset.
     */
    fun format(celsius: Float, difference: Boolean = false): String {
        if (CleanerSettings.tempUnit == 0) return "%.1f°C".format(celsius)
        return "%.1f°F".format(if (difference) celsius * 9 / 5 else convert(celsius))
    }
}
