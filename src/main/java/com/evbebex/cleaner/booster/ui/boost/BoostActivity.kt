/*
 * Hosts the boost flow in one container and switches pages on BoostViewModel events. It first adds
 * the scanning page over the list page while the running-app scan runs, and removes the scanning
 * page when the scan ends. It moves to BoostSpeedFragment when the boost starts, and shows
 * OptimizeFinishFragment when the boost finishes or when the scan signals nothing found. A boost
 * marks the booster item and computes the freed memory for the result title, and the accessibility
 * service's finish event closes the activity.
 */
package com.evbebex.cleaner.booster.ui.boost

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.rx.RxBus
import app.rx.SchedulerTransformers
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.rx.Live
import com.evbebex.cleaner.booster.rx.OptimizeRxEvent
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import com.evbebex.cleaner.booster.util.SystemInfo
import javax.inject.Inject

/**
 * The phone booster: scans the running apps under the rocket, lists them (BoostMainFragment),
 * stops the checked ones and ends on the result. Within 3 minutes of a boost it shows the result
 * at once.
 */
class BoostActivity : NeedBackActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: BoostViewModel

    private var scanningFragment: BoostScanningFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        viewModel = ViewModelProvider(this, factory).get(BoostViewModel::class.java)

        // A recent boost skips the scan and every observer. The result page uses the default title
        // unless the view model already holds one.
        if (App.instance.isItemRecentlyOptimized("booster")) {
            showResult()
            return
        }

        viewModel.scaningFinishLiveData.observe(this) { found ->
            scanningFragment?.playExitAnimation()
            scanningFragment = null
            // When the value is false the list page is skipped and the result is shown directly.
            if (!found) showResult()
        }
        viewModel.boostOptimizeStartLiveData.observe(this) {
            supportFragmentManager.commit {
                replace(R.id.container, FragmentFactory.createFragment(BoostSpeedFragment::class.java))
            }
        }
        viewModel.boostOptimizeLiveData.observe(this) {
            App.instance.markItemOptimized("booster")
            // The free memory gained since the list was shown.
            val before = viewModel.memoryUsedLiveData.value?.availMemory ?: SystemInfo.availMemory
            // before is the free memory when the list was shown, or the current value if none was
            // recorded. For example, 1.2 GB free then and 1.5 GB free now give 300 MB, and a drop
            // gives 0 instead of a negative size.
            val freed = (SystemInfo.availMemory - before).coerceAtLeast(0)
            viewModel.resultTitle = getString(R.string.boost_freed, Formatter.formatShortFileSize(this, freed))
            showResult()
        }
        // The accessibility service has stopped the apps and opened the result on its own.
        RxBus.observe(OptimizeRxEvent::class.java)
            .compose(Live.bindLifecycle(this))
            .filter { it.eventType() == OptimizeRxEvent.typeFinish() }
            .compose(SchedulerTransformers.ioToMain<OptimizeRxEvent>())
            .subscribe { finish() }

        // The scan runs while its LiveData is observed.
        viewModel.loadRunningApps().observe(this) {}
        // Assigned before the commit, so the scan-finish observer can find it and play its exit
        // animation.
        scanningFragment = FragmentFactory.createFragment(BoostScanningFragment::class.java)
        supportFragmentManager.commit {
            replace(R.id.container, FragmentFactory.createFragment(BoostMainFragment::class.java))
            // Added after the replace, so the scanning page sits above the list page in the same
            // container.
            add(R.id.container, scanningFragment!!)
        }
    }

    private fun showResult() {
        supportFragmentManager.commit {
            replace(R.id.container, FragmentFactory.createWithBundle(OptimizeFinishFragment::class.java, Bundle().apply {
                putString(OptimizeFinishFragment.KEY_TOOLBAR_TITLE, getString(R.string.icon_phone_booster))
                // Falls back to default strings when no boost has set the title or description.
                putString(OptimizeFinishFragment.KEY_TITLE, viewModel.resultTitle ?: getString(R.string.boost_memory))
                putString(OptimizeFinishFragment.KEY_DESC, viewModel.resultDesc ?: getString(R.string.optimized))
            }))
        }
    }

    companion object {
        fun start(context: Context) {
            // A plain launch with no extras; the activity itself decides whether to scan or to
            // show the result.
            context.startActivity(Intent(context, BoostActivity::class.java))
        }
    }
}
