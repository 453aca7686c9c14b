/*
 * Runs the battery optimization flow in one container and swaps fragments as a view model reports
 * progress. onCreate gets the view model, then either shows a main fragment or starts a scan, and
 * adds a scanning fragment on top in both cases. It then subscribes to the view model's streams
 * and preloads a result ad. A usage list leads to an optimize fragment, while an empty list,
 * finished optimization or some scan outcomes lead to a finish fragment. An RxBus event closes the
 * screen.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import app.rx.SchedulerTransformers
import app.rx.RxBus
import com.evbebex.ad.manager.AdSlotManager
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ad.AdConfig
import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import com.evbebex.cleaner.booster.rx.Live
import com.evbebex.cleaner.booster.rx.OptimizeRxEvent
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import com.evbebex.cleaner.booster.util.PermissionUtil
import app.ext.delayRun

class BatteryActivity : NeedBackActivity() {

    companion object Launcher {

        /**
         * Does nothing when context is null. backHome goes into the "date" extra, and when it is
         * true the existing task is cleared so this activity starts a fresh one.
         */
        fun start(
                context: Context?,
                backHome: Boolean = false) {
            if (context != null) {
                Intent(context, BatteryActivity::class.java)
                        .putExtra("date", backHome)
                        .apply {
                            if (backHome) {
                                addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK
                                )
                            }

                        }
                        .let {
                            context.startActivity(it)
                        }
            }
        }
    }

    /**
     * Must be injected before onCreate reaches the view model lookup, or the lateinit read throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: BatteryViewModel
    /**
     * Stays null until showInitialFragment adds the overlay, so stopScanning does nothing before
     * then.
     */
    private var scanningFragment : BatteryScanningFragment? = null

    @SuppressLint("CheckResult")
    private fun observeData() {
        // 1. Observe optimization result
        viewModel.optimizeFinished().observe(this) {
            App.instance.markItemOptimized("battery")
            showResultFragment(animated = true)
        }

        // 2. Observe Usage List
        viewModel.usageList().observe(this) { list ->
            showUsageList(list)
        }

        // 3. Observe Scanning Complete (state)
        viewModel.scanFinished().observe(this) { isComplete ->
            stopScanning()
            // The decision runs 501 ms later. For a completed scan where battery is not recently
            // optimized, something is optimizable and usage access is granted (or below Android
            // O), it returns and leaves the current screen alone. Otherwise it marks battery
            // optimized only if the scan completed and shows the result without animation. For
            // example, isComplete false skips both checks and shows the result unmarked.
            Runnable {
                if (isComplete && !App.instance.isItemRecentlyOptimized("battery")) {
                    // Keep the current screen while there is something to optimize
                    if (viewModel.isOptimizable() &&
                            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtil.hasUsageStatsPermission(this))) {
                        return@Runnable
                    }
                }
                if (isComplete) {
                    App.instance.markItemOptimized("battery")
                }
                showResultFragment(false)
            }.delayRun(501L)
        }

        // 4. Close the screen on the matching event
        RxBus.observe(OptimizeRxEvent::class.java)
            .compose(Live.bindLifecycle(this))
            .filter { it.eventType() == OptimizeRxEvent.Factory.boosterFinished() }
            .compose(SchedulerTransformers.ioToMain<OptimizeRxEvent>())
            .subscribe {
                // Only boosterFinished events get here, delivered on the main thread, and the
                // subscription is tied to this activity's lifecycle.
                finish()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // Must be assigned before showInitialFragment, which may call startScan, and before
        // observeData subscribes to its streams.
        viewModel = ViewModelProvider(this, factory).get(BatteryViewModel::class.java)
        showInitialFragment()
        observeData()
        loadResultAd()
    }

    private fun showInitialFragment(){
        // Below Android O the check passes without asking for usage stats access.
        val permissionCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtil.hasUsageStatsPermission(this)

        // The main fragment is shown only when battery was not recently optimized and access is
        // available. Otherwise scanning starts right away.
        if (!App.instance.isItemRecentlyOptimized("battery") && permissionCheck) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.container, FragmentFactory.createFragment(BatteryMainFragment::class.java))
            transaction.commit()
        } else {
            viewModel.startScan()
        }

         // Show scanning fragment
         scanningFragment = FragmentFactory.createFragment(BatteryScanningFragment::class.java)
             
         // The overlay is added in both branches under the tag "scanning", and allowing state loss
         // keeps the commit from throwing after state is saved.
         supportFragmentManager.beginTransaction()
             .add(R.id.container, scanningFragment!!, "scanning")
             .commitAllowingStateLoss()
     }

    private fun loadResultAd() {
        AdConfig.prepare()
        AdSlotManager.getOrCreate(getString(R.string.slot_result_wall), getString(R.string.admob_result_wall)).loadAd()
    }

    private fun stopScanning() {
        scanningFragment?.stopScanning()
    }

    private fun showResultFragment(animated: Boolean) {
        // Null view model texts fall back to string resources.
        val title = viewModel.resultTitle() ?: getString(R.string.battery)
        val desc = viewModel.resultDesc() ?: getString(R.string.optimized)

        try {
            val transaction = supportFragmentManager.beginTransaction().apply {
                if (animated) {
                    setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                }
            }
            transaction.replace(R.id.container, FragmentFactory.createWithBundle(
                OptimizeFinishFragment::class.java,
                Bundle().apply {
                    putString(OptimizeFinishFragment.KEY_TOOLBAR_TITLE, getString(R.string.icon_battery_saver))
                    putString(OptimizeFinishFragment.KEY_TITLE, title)
                    putString(OptimizeFinishFragment.KEY_DESC, desc)
                }
            ))
            // Exceptions and OutOfMemoryError from building or committing are swallowed, so the
            // current screen stays as it is.
            transaction.commitAllowingStateLoss()
        } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
    }

    private fun showUsageList(usageList: List<BatteryUsageInfo>?) {
        // A null or empty list goes straight to the result screen, with no animation.
        if (usageList.isNullOrEmpty()) {
            showResultFragment(false)
            return
        }
        
        try {
            val transaction = supportFragmentManager.beginTransaction()
            // The list is passed to the optimize fragment as parcelables, and it replaces whatever
            // is in the container.
            transaction.replace(R.id.container, FragmentFactory.createWithParcelableList(BatteryOptimizeFragment::class.java, usageList))
            transaction.commit()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

}
