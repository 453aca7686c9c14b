/*
 * Runs the one-tap boost. It loads the running apps in the background and kills the processes of
 * the selected ones. It then waits BOOST_TIME before publishing the gain in available memory on
 * the main thread.
 */
package com.evbebex.cleaner.booster.ui.onetap

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.threading.MainThreadExecutor
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.domain.RunningAppLoader
import com.evbebex.cleaner.booster.util.ProcessManager
import com.evbebex.cleaner.booster.util.SystemInfo
import result.Result
import javax.inject.Inject

class OneTapViewModel @Inject constructor(
    private val useCase: RunningAppLoader,
    application: Application
) : AndroidViewModel(application) {

    private val freedMutable = MutableLiveData<Long>()
    /**
     * Lets the fragment call boost on every view creation; the flag lasts as long as the view
     * model.
     */
    private var started = false

    /**
     * Bytes of free memory gained by the boost.
     */
    val freedMemoryLiveData: LiveData<Long> = freedMutable

    /**
     * Once: kills the background processes of the selected running apps and, BOOST_TIME later,
     * marks "booster" and reports the free memory gained since the start.
     */
    fun boost() {
        if (started) return
        started = true
        // Read before any kill, so the difference spans the whole boost.
        val availBefore = SystemInfo.availMemory
        MainThreadExecutor.executeInBackground {
            val result = useCase.execute(getApplication())
            // A failed load gives an empty list, so nothing is killed but a result is still
            // published.
            val apps = if (result is Result.Success) result.data else emptyList()
            ProcessManager.killProcesses(getApplication(), apps.filter { it.isSelected }.map { it.packageName })
            // Setting value on freedMutable needs the main thread, so the report goes through
            // runOnMainDelayed.
            MainThreadExecutor.runOnMainDelayed(BOOST_TIME) {
                App.instance.markItemOptimized("booster")
                // Clamped at zero, because other apps may use memory meanwhile. Example: 800 MB
                // available before and 750 MB after give 0.
                freedMutable.value = (SystemInfo.availMemory - availBefore).coerceAtLeast(0)
            }
        }
    }

    companion object {
        private const val BOOST_TIME = 2000L
    }
}
