/*
 * Turns each battery broadcast into display rows of label and value, set on batteryList. The page
 * calls startMonitoring and stopMonitoring, and onCleared stops the provider as well in case the
 * page did not. Labels come from string resources, and broadcast codes are mapped to indices into
 * string arrays. The temperature extra is in tenths of a degree, so 315 shows as 31.5 °C.
 */
package com.evbebex.cleaner.booster.ui.device

import android.app.Application
import android.content.Intent
import android.os.BatteryManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.util.TemperatureConverter
import javax.inject.Inject

class BatteryInfoViewModel @Inject constructor(
    app: Application,
    private val provider: BatteryInfoProvider
) : AndroidViewModel(app) {

    private val batteryListLiveData = MutableLiveData<List<Pair<String, String>>>()

    val batteryList: LiveData<List<Pair<String, String>>>
        get() = batteryListLiveData

    fun startMonitoring() {
        // The receiver is called on the main thread, so the LiveData value can be set directly.
        provider.start { batteryListLiveData.value = toRows(it) }
    }

    fun stopMonitoring() {
        provider.stop()
    }

    override fun onCleared() {
        super.onCleared()
        provider.stop()
    }

    private fun toRows(intent: Intent): List<Pair<String, String>> {
        val res = getApplication<Application>().resources
        // Level is a raw count against scale: level 45 with scale 100 reads 45%, and level 9 with
        // scale 10 reads 90%. Integer division drops any fraction.
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // A missing or non-positive scale falls back to 100, so the percentage never divides by
        // zero.
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100).takeIf { it > 0 } ?: 100
        // Status 2 reads status[1]. A code outside the array, such as 0 or an unlisted one, falls
        // back to status[0], and health works the same way.
        val status = res.getStringArray(R.array.battery_status_names)
        val health = res.getStringArray(R.array.battery_health_names)
        // Maps the plugged code to an index in battery_plugged_names: 0 for unplugged or any other
        // code, 1 for AC, 2 for USB, 3 for wireless. That array needs at least four entries.
        val plugged = when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)) {
            BatteryManager.BATTERY_PLUGGED_AC -> 1
            BatteryManager.BATTERY_PLUGGED_USB -> 2
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> 3
            else -> 0
        }
        // Status and health constants start at 1 (unknown).
        return listOf(
            res.getString(R.string.battery_level) to "${level * 100 / scale}%",
            res.getString(R.string.battery_status) to
                status.getOrElse(intent.getIntExtra(BatteryManager.EXTRA_STATUS, 1) - 1) { status[0] },
            res.getString(R.string.battery_health) to
                health.getOrElse(intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 1) - 1) { health[0] },
            res.getString(R.string.battery_plugged) to res.getStringArray(R.array.battery_plugged_names)[plugged],
            // Android reports tenths of a degree Celsius.
            res.getString(R.string.battery_temperature) to
                TemperatureConverter.format(intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f),
            res.getString(R.string.battery_voltage) to
                res.getString(R.string.format_voltage, intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)),
            res.getString(R.string.battery_technology) to
                (intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY) ?: "")
        )
    }
}
