/*
 * Drives the boost screens. loadRunningApps fetches running apps through RunningAppLoader, caches
 * the list in runningAppMutable and raises the scan-finished flag no sooner than two seconds after
 * the scan began. startBoost later reads that cached list to kill the selected packages, so it has
 * apps to act on only after a load has delivered data. openResultPage hands the package names it
 * is given to AppAccessibilityService, while memory figures and saved selections are computed on a
 * background executor.
 */
package com.evbebex.cleaner.booster.ui.boost

import android.annotation.SuppressLint
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.domain.RunningAppLoader
import com.evbebex.cleaner.booster.model.MemoryUsage
import com.evbebex.cleaner.booster.model.RunningAppInfo
import com.evbebex.cleaner.booster.service.AppAccessibilityService
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.util.ProcessManager
import com.evbebex.cleaner.booster.util.SystemInfo
import com.gallabex.livedataextensions.doBeforeNext
import result.Result
import app.ext.mapLiveData
import app.ext.delayRun
import javax.inject.Inject
import app.threading.MainThreadExecutor

class BoostViewModel @Inject constructor(
        val useCase: RunningAppLoader,
        application: Application
) : AndroidViewModel(application) {

    private val boostOptimizeMutable = MutableLiveData<Boolean>()
    private val runningAppMutable = MutableLiveData<List<RunningAppInfo>>()
    private val scanFinishedMutable = MutableLiveData<Boolean>()
    private val boostOptimizeStartMutable = MutableLiveData<Boolean>()
    private val memoryUsedMutable = MutableLiveData<MemoryUsage>()
    /**
     * Start time of the latest load in epoch milliseconds, read back to pad the scanning screen to
     * two seconds.
     */
    var scanningTime = 0L

    /**
     * Passed unchanged to startOptimize by openResultPage, and null until a caller sets them.
     */
    var resultTitle: String? = null
    var resultDesc: String? = null

    val boostOptimizeLiveData: LiveData<Boolean> = boostOptimizeMutable
    val boostOptimizeStartLiveData: LiveData<Boolean> = boostOptimizeStartMutable
    val runningAppLiveData: LiveData<List<RunningAppInfo>> = runningAppMutable
    val scaningFinishLiveData: LiveData<Boolean> = scanFinishedMutable
    val memoryUsedLiveData: LiveData<MemoryUsage> = memoryUsedMutable

    fun startBoost(){
        killSelectedApps()
        // Set at once without waiting for the background kill, so this must be called on the main
        // thread.
        boostOptimizeStartMutable.value =true
    }

    @SuppressLint("CheckResult")
    internal fun openResultPage(infos :List<RunningAppInfo>){
        AppAccessibilityService.startOptimize(getApplication(), 2, resultTitle, resultDesc, infos.map { it.packageName })
        App.instance.markItemOptimized("booster")
    }

    fun loadRunningApps() :LiveData<List<RunningAppInfo>>{
        scanningTime = System.currentTimeMillis()
        return useCase.executeAsLiveData(getApplication())
                .mapLiveData(ResultToListMapper)
                .doBeforeNext {
                    this.runningAppMutable.value = it
                    // the scanning screen stays for at least 2 seconds
                    var delay = 2000-(System.currentTimeMillis()-scanningTime)
                    if(delay<0){delay = 0}
                    Runnable {
                        // An empty or null list leaves the flag false, so the finished state
                        // appears only when apps were found.
                        this.scanFinishedMutable.value = !it.isNullOrEmpty()
                    }.delayRun(delay)
                }
    }

    fun hideScanFinishedDelayed(){
        Runnable {
            this.scanFinishedMutable.value = false
        }.delayRun(2000)
    }

    val hasData: Boolean
        get() = !runningAppLiveData.value.isNullOrEmpty()

    fun markBoostOptimized(){
        boostOptimizeMutable.value = true
    }

    fun refreshMemoryUsed(){
        MainThreadExecutor.executeInBackground {
            val availMemory = SystemInfo.availMemory
            val totalMemory = SystemInfo.totalMemory
            // postValue is needed because this runs off the main thread.
            memoryUsedMutable.postValue(MemoryUsage(totalMemory,availMemory))
        }
    }

    fun saveSelection(runningAppInfos: List<RunningAppInfo>){
        MainThreadExecutor.executeInBackground {
            // Starts from a copy of the saved map so packages absent from this list keep their old
            // choice. If a package appears twice, its last entry wins.
            val savedPkg = CleanerSettings.optimizedSelectApp?.toMutableMap() ?: mutableMapOf()
            runningAppInfos.forEach {
                savedPkg[it.packageName] = it.isSelected
            }
            CleanerSettings.optimizedSelectApp = savedPkg
        }
    }

    /**
     * Any Result other than Success becomes an empty list, so a failed load looks the same as
     * finding no running apps.
     */
    private object ResultToListMapper : (Result<List<RunningAppInfo>>) -> List<RunningAppInfo> {
        override fun invoke(result: Result<List<RunningAppInfo>>): List<RunningAppInfo> {
            return when (result) {
                is Result.Success -> result.data
                else -> emptyList()
            }
        }
    }

    private fun killSelectedApps() {
        MainThreadExecutor.executeInBackground {
            val context = getApplication<Application>()
            // Takes the list cached by loadRunningApps and passes on only the package names of
            // entries marked selected.
            runningAppMutable.value
                    ?.filter { it.isSelected }
                    ?.map { it.packageName }
                    .let {
                        ProcessManager.killProcesses(context, it)
                    }
        }
    }
}
