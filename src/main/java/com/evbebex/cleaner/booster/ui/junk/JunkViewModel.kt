/*
 * Runs the junk scan and clean for JunkActivity and its pages. startScan combines the installed
 * apps with a storage search into groups. clean only records the chosen paths and raises the clean
 * event. When the animation ends, optimizeClicked deletes those files off the main thread. It then
 * either hands the checked apps' caches to the accessibility service, or marks junk as optimized
 * and posts the result title.
 */
package com.evbebex.cleaner.booster.ui.junk

import android.app.Application
import android.text.format.Formatter
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.threading.MainThreadExecutor
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.domain.FileUseCase
import com.evbebex.cleaner.booster.domain.InstalledAppUseCase
import com.evbebex.cleaner.booster.service.AppAccessibilityService
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkGroup
import result.Result
import javax.inject.Inject

class JunkViewModel @Inject constructor(
    private val fileUseCase: FileUseCase,
    private val installedAppUseCase: InstalledAppUseCase,
    app: Application
) : AndroidViewModel(app) {

    private val junkMutable = MutableLiveData<List<JunkGroup>>()
    private val scanFinishedMutable = MutableLiveData<Boolean>()
    private val cleanMutable = MutableLiveData<Boolean>()
    private val cleanedMutable = MutableLiveData<String>()
    private val cacheClearingMutable = MutableLiveData<Boolean>()
    /**
     * The paths chosen at Clean, held here because deletion waits for the animation to end.
     */
    private var selectedPaths: List<String> = emptyList()

    val junkLiveData: LiveData<List<JunkGroup>> = junkMutable

    /**
     * The scan has ended; true when junk was found.
     */
    fun scanFinishedEvent(): LiveData<Boolean> = scanFinishedMutable

    /**
     * Clean was pressed: the cleaning animation follows.
     */
    fun cleanEvent(): LiveData<Boolean> = cleanMutable

    /**
     * The checked files are deleted; the value is the result's title (the size freed).
     */
    fun cleanedEvent(): LiveData<String> = cleanedMutable

    /**
     * The app caches went to the accessibility service, which shows the result when it is done.
     */
    fun cacheClearingEvent(): LiveData<Boolean> = cacheClearingMutable

    /**
     * Looks for junk in the installed apps' caches and on the storage; shows for at least
     * MIN_SCAN_TIME.
     */
    fun startScan() {
        MainThreadExecutor.executeAtLeast(MIN_SCAN_TIME, {
            // A failed app query gives an empty map, so the file search still runs, with no apps.
            val apps = installedAppUseCase.execute(getApplication()).let { if (it is Result.Success) it.data else emptyMap() }
            // A failed search yields an empty list, which reports that no junk was found.
            fileUseCase.execute(apps).let { if (it is Result.Success) it.data else emptyList() }
        }) { groups ->
            junkMutable.value = groups
            // True only when at least one group came back.
            scanFinishedMutable.value = groups.isNotEmpty()
        }
    }

    fun clean(paths: List<String>) {
        // Nothing is deleted yet; the activity answers the event by showing the cleaning
        // animation.
        selectedPaths = paths
        cleanMutable.value = true
    }

    /**
     * The cleaning animation has ended: deletes the checked files. The checked apps' caches go on
     * to the accessibility service when the user has turned it on; otherwise the result follows.
     */
    fun optimizeClicked() {
        // Read into a local so the background task deletes the paths chosen at Clean, even if
        // clean runs again meanwhile.
        val paths = selectedPaths
        // Packages come from the checked sub-items of the current groups; items without a package
        // name are dropped.
        val packages = junkMutable.value.orEmpty().flatMap { it.subItems.orEmpty() }
            .filter { it.isChecked() }.mapNotNull { it.packageName }
        MainThreadExecutor.executeInBackground {
            // Returns the bytes freed, which are formatted into the result title below.
            val freed = fileUseCase.delete(paths)
            // Back on the main thread, where the LiveData values below are set.
            MainThreadExecutor.runOnMain {
                val app = getApplication<Application>()
                val title = app.getString(R.string.junk_cleaned, Formatter.formatFileSize(app, freed))
                // The cache path needs both checked apps and the service turned on; otherwise only
                // the file result is shown.
                if (packages.isNotEmpty() && AppAccessibilityService.isEnabled(app)) {
                    AppAccessibilityService.startClearCache(app, title, app.getString(R.string.optimized), packages)
                    cacheClearingMutable.value = true
                } else {
                    // Only this branch marks junk as optimized. The key must match the one
                    // JunkActivity checks to skip the scan.
                    App.instance.markItemOptimized("junk")
                    cleanedMutable.value = title
                }
            }
        }
    }

    companion object {
        /**
         * In milliseconds: the shortest time the scan overlay stays up.
         */
        private const val MIN_SCAN_TIME = 2000L
    }
}
