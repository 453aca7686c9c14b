/*
 * Holds the cooler's flow for the activity and its pages: a one-time intro flag, a single scan of
 * running apps, the apps selected to stop, and the events that move the UI from scan to list to
 * animation to result. Each step is a LiveData the pages observe: scan finished, optimize
 * (cool-down pressed) and finished (animation ended). The temperature is App's shared LiveData, so
 * it may hold no value yet. The temperature checks below treat that as unknown.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.domain.RunningAppLoader
import com.evbebex.cleaner.booster.model.RunningAppInfo
import com.evbebex.cleaner.booster.util.ProcessManager
import app.threading.MainThreadExecutor
import result.Result
import javax.inject.Inject

class CoolingViewModel @Inject constructor(
    private val useCase: RunningAppLoader,
    application: Application
) : AndroidViewModel(application) {

    private val optimizeMutable = MutableLiveData<Boolean>()
    private val scanFinishedMutable = MutableLiveData<Boolean>()
    private val introMutable = MutableLiveData<Boolean>()
    private val finishedMutable = MutableLiveData<Boolean>()
    private val runningAppMutable = MutableLiveData<List<RunningAppInfo>>()
    /**
     * Guards startScan so the scan runs at most once per view model, whichever of the activity or
     * the main page calls it first.
     */
    private var scanStarted = false

    val runningAppLiveData: LiveData<List<RunningAppInfo>> = runningAppMutable

    /**
     * App's smoothed temperature in °C.
     */
    val tempLiveData: LiveData<Float> = App.instance.tempLiveData

    init {
        // The intro shows once, the first time the cooler opens.
        if (!App.instance.spUtils.getBoolean(KEY_INTRO_SHOWN, false)) {
            App.instance.spUtils.putBoolean(KEY_INTRO_SHOWN, true)
            introMutable.value = true
        }
    }

    fun optimizeEvent(): LiveData<Boolean> = optimizeMutable

    fun scanFinishedEvent(): LiveData<Boolean> = scanFinishedMutable

    fun introEvent(): LiveData<Boolean> = introMutable

    /**
     * The cooling animation has ended: the result page follows.
     */
    fun finishedEvent(): LiveData<Boolean> = finishedMutable

    /**
     * Cooled within the last minute.
     */
    fun isOptimized(): Boolean = App.instance.isCoolingRecently()

    /**
     * Cooled within the last 3 minutes: no list, the scan leads straight to the result.
     */
    fun isDirectScan(): Boolean = App.instance.isItemRecentlyOptimized("cooler")

    /**
     * Reads the latest value straight from App's LiveData; it is null while none has been set.
     */
    fun cpuTemperature(): Float? = tempLiveData.value

    fun isOverheated(): Boolean {
        val temp = cpuTemperature() ?: return false
        // The threshold itself counts: 39.9 gives false and 40.0 gives true. An unknown
        // temperature gives false.
        return temp >= OVERHEATED_TEMP
    }

    /**
     * An unknown temperature is taken as one that may need cooling.
     */
    fun needCooling(): Boolean = cpuTemperature() == null || isOverheated()

    /**
     * Loads the running apps once; the scan shows for at least MIN_SCAN_TIME, then reports
     * whether any app was found.
     */
    fun startScan() {
        if (scanStarted) return
        scanStarted = true
        // The second lambda sets LiveData values directly, so it has to run on the main thread. A
        // failed load becomes an empty list, which reports that no apps were found.
        MainThreadExecutor.executeAtLeast(MIN_SCAN_TIME, {
            val result = useCase.execute(getApplication())
            if (result is Result.Success) result.data else emptyList()
        }) { apps ->
            runningAppMutable.value = apps
            scanFinishedMutable.value = apps.isNotEmpty()
        }
    }

    /**
     * Kills the selected apps' background processes and starts the cooling animation.
     */
    fun coolDown() {
        // The selection is read here, on the main thread, before the background kill starts. It is
        // null when no scan result has arrived yet.
        val packages = runningAppMutable.value?.filter { it.isSelected }?.map { it.packageName }
        MainThreadExecutor.executeInBackground {
            ProcessManager.killProcesses(getApplication(), packages)
        }
        // Set at once, without waiting for the kill, so the animation starts while processes are
        // still being stopped.
        optimizeMutable.value = true
    }

    fun onAnimationFinished() {
        finishedMutable.value = true
    }

    companion object {
        /**
         * A persisted preference key; renaming it would show the intro again on every install.
         */
        private const val KEY_INTRO_SHOWN = "cooling_intro_shown"
        /**
         * In milliseconds.
         */
        private const val MIN_SCAN_TIME = 2000L
        /**
         * In °C, the unit tempLiveData uses; public so other code can compare against it.
         */
        const val OVERHEATED_TEMP = 40f
    }
}
