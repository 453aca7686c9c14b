/*
 * Exposes the CPU cores' frequencies as a LiveData that polls only while something observes it. A
 * status string is derived from the same readings. A failed read yields an empty list, which the
 * status treats as normal load.
 */
package com.evbebex.cleaner.booster.ui.device

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import app.ext.disposeIfActive
import app.ext.mapLiveData
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.domain.CpuFrequencyUseCase
import com.evbebex.cleaner.booster.model.CpuCore
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import result.Result
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CpuInfoViewModel @Inject constructor(
    application: Application,
    private val cpuCoreUseCase: CpuFrequencyUseCase
) : AndroidViewModel(application) {

    /**
     * The cores' frequencies, read again every two seconds while observed.
     */
    val coreFrequencies: LiveData<List<CpuCore>> = object : LiveData<List<CpuCore>>() {
        // The running poll, replaced on each onActive and disposed on onInactive.
        private var disposable: Disposable? = null

        override fun onActive() {
            // Fires at once (delay 0) and then every two seconds on the io scheduler, where the
            // read runs. Results move to the main thread before value is set.
            disposable = Observable.interval(0, 2, TimeUnit.SECONDS, Schedulers.io())
                .map { (cpuCoreUseCase.execute(application) as? Result.Success)?.data ?: emptyList() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { value = it }
        }

        override fun onInactive() {
            disposable.disposeIfActive()
        }
    }

    /**
     * High load when the cores run at 80% or more of their top frequencies together.
     */
    val status: LiveData<String> = coreFrequencies.mapLiveData { cores ->
        val max = cores.sumOf { it.maxFrequency.toLong() }
        // Sums are taken as Long so that the ×10 below cannot overflow Int.
        val current = cores.sumOf { it.currentFrequency.toLong() }
        // Tests 80% without division. For example, 4 cores with a top of 2,000,000 each give max
        // 8,000,000; a current sum of 6,400,000 gives 64,000,000 ≥ 64,000,000, so high. An empty
        // list has max 0 and counts as normal.
        val high = max > 0 && current * 10 >= max * 8
        application.getString(if (high) R.string.cpu_status_high else R.string.cpu_status_normal)
    }
}
