/*
 * Holds the battery saver's state for its screens: a one-time scan of draining apps, the user's
 * checked subset, and the stop step with its result text. The scan fills appsLiveData and reports
 * through scanFinished whether anything was found. optimize publishes the checked apps through
 * usageList. stopApps builds the result title and description, then either leaves the stopping to
 * the accessibility service or kills the processes itself and signals optimizeFinished.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.threading.MainThreadExecutor
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.domain.BatteryUsageLoader
import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import com.evbebex.cleaner.booster.service.AppAccessibilityService
import com.evbebex.cleaner.booster.util.ProcessManager
import result.Result
import javax.inject.Inject

class BatteryViewModel @Inject constructor(
    private val useCase: BatteryUsageLoader,
    application: Application
) : AndroidViewModel(application) {

    private val appsMutable = MutableLiveData<List<BatteryUsageInfo>>()
    private val usageListMutable = MutableLiveData<List<BatteryUsageInfo>?>()
    private val scanFinishedMutable = MutableLiveData<Boolean>()
    private val optimizeFinishedMutable = MutableLiveData<Boolean>()
    /**
     * Guards startScan, so later calls, for example from a recreated fragment, do not scan again.
     */
    private var scanStarted = false
    /**
     * Set by stopApps, together with resultDesc; both stay null until then.
     */
    private var resultTitle: String? = null
    private var resultDesc: String? = null

    /**
     * The apps the scan found, for BatteryMainFragment's list.
     */
    val appsLiveData: LiveData<List<BatteryUsageInfo>> = appsMutable

    fun optimizeFinished(): LiveData<Boolean> = optimizeFinishedMutable

    /**
     * The checked apps, set by Optimise; BatteryActivity hands them to BatteryOptimizeFragment.
     */
    fun usageList(): LiveData<List<BatteryUsageInfo>?> = usageListMutable

    fun scanFinished(): LiveData<Boolean> = scanFinishedMutable

    /**
     * Returns false while the scan has not delivered a list, and false when nothing is checked.
     */
    fun isOptimizable(): Boolean = appsMutable.value?.any { it.isSelected } == true

    fun resultTitle(): String? = resultTitle

    fun resultDesc(): String? = resultDesc

    /**
     * Loads the draining apps once; the scan shows for at least MIN_SCAN_TIME, then reports whether
     * any app was found.
     */
    fun startScan() {
        if (scanStarted) return
        scanStarted = true
        MainThreadExecutor.executeAtLeast(MIN_SCAN_TIME, {
            val result = useCase.execute(getApplication())
            // A failed load counts as finding nothing, so scanFinished then reports false.
            if (result is Result.Success) result.data else emptyList()
        }) { apps ->
            appsMutable.value = apps
            scanFinishedMutable.value = apps.isNotEmpty()
        }
    }

    fun optimize() {
        // Null when no scan result exists yet; otherwise the checked apps, which may be an empty
        // list.
        usageListMutable.value = appsMutable.value?.filter { it.isSelected }
    }

    /**
     * Stops the apps: through the accessibility force-stop when that service is on (it marks
     * "battery", posts the finish event and opens the result), else by killing their background
     * processes.
     */
    fun stopApps(apps: List<BatteryUsageInfo>) {
        val app = getApplication<Application>()
        val packages = apps.map { it.packageName }
        // The count both picks the plural form and fills it in; for example, 3 packages get the
        // form for 3 with 3 substituted.
        resultTitle = app.resources.getQuantityString(R.plurals.battery_apps_stopped, packages.size, packages.size)
        resultDesc = app.getString(R.string.optimized)
        if (AppAccessibilityService.isEnabled(app)) {
            // This path returns early, so optimizeFinished is not set here.
            AppAccessibilityService.startOptimize(app, 0, resultTitle, resultDesc, packages)
            return
        }
        MainThreadExecutor.executeInBackground {
            ProcessManager.killProcesses(app, packages)
            // The finish event is posted on the main thread STOP_TIME, or 1500 ms, after the kill.
            MainThreadExecutor.runOnMainDelayed(STOP_TIME) { optimizeFinishedMutable.value = true }
        }
    }

    companion object {
        private const val MIN_SCAN_TIME = 2000L
        private const val STOP_TIME = 1500L
    }
}
