package com.evbebex.cleaner.booster.ui.battery

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.inject.Provided
import app.strings.ObservableTransforms
import app.strings.RxBus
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
import timing.runDelayed

class BatteryActivity : NeedBackActivity() {

    companion object Launcher {

        fun start(
                context: Context?,
                backHome: Boolean = false) {
            // A null context starts nothing.
            if (context != null) {
                Intent(context, BatteryActivity::class.java)
                        .putExtra("date", backHome)
                        .apply {
                            // backHome clears the existing task; the flag is also passed as the
                            // "date" extra.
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
     * Must be injected before onCreate builds the view model, or the lateinit access throws.
     */
    @Provided
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: BatteryViewModel
    private var scanningFragment : BatteryScanningFragment? = null

    @SuppressLint("CheckResult")
    private fun observeData() {
        // 1. Observe optimization result
        viewModel.optimizeFinished().j(this) {
            // Marking "battery" here makes later recently-optimized checks skip the main fragment.
            App.applicationInjector().markItemOptimized("battery")
            showResultFragment(animated = true)
        }

        // 2. Observe Usage List
        viewModel.usageList().j(this) { list ->
            showUsageList(list)
        }

        // 3. Observe Scanning Complete (state)
        viewModel.scanFinished().j(this) { isComplete ->
            stopScanning()
            // The result swap waits 501 ms after the scanning fragment is told to finish.
            runDelayed({
                // When the scan completed, "battery" is not recently optimized, something is
                // optimizable and the permission is held (always true below O), return early and
                // keep the current screen. Otherwise a completed scan is marked optimized and the
                // result is shown without animation.
                if (isComplete && !App.applicationInjector().isItemRecentlyOptimized("battery")) {
                    // Keep the current screen while there is something to optimize
                    if (viewModel.isOptimizable() &&
                            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtil.hasPermission(this))) {
                        return@runDelayed
                    }
                }
                if (isComplete) {
                    App.applicationInjector().markItemOptimized("battery")
                }
                showResultFragment(false)
            }, 501L)
        }

        // 4. Close the screen on the matching event
        RxBus.observe(OptimizeRxEvent::class.java)
            .t0(Live.bindTo(this))
            .i2 { it.eventType() == OptimizeRxEvent.typeFinish() }
            .t0(ObservableTransforms.ioTransformer<OptimizeRxEvent>())
            .F5 {
                finish()
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // The view model must exist before showInitialFragment, which may call startScan, and
        // before observeData.
        viewModel = ViewModelProvider(this, factory).get(BatteryViewModel::class.java)
        showInitialFragment()
        observeData()
        loadResultAd()
    }

    private fun showInitialFragment(){
        // The permission is only checked on O and later; older versions always pass.
        val permissionCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtil.hasPermission(this)

        // The main fragment is shown only if "battery" was not recently optimized and the
        // permission check passed; otherwise the scan starts right away.
        if (!App.applicationInjector().isItemRecentlyOptimized("battery") && permissionCheck) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.C(R.id.container, FragmentFactory.createFragment(BatteryMainFragment::class.java))
            transaction.t()
        } else {
            viewModel.startScan()
        }

         // Show scanning fragment
         scanningFragment = FragmentFactory.createFragment(BatteryScanningFragment::class.java)
             
         supportFragmentManager.beginTransaction()
             .g(R.id.container, scanningFragment!!, "scanning")
             .r()
     }

    private fun loadResultAd() {
        AdConfig.prepare()
        AdSlotManager.getOrCreate(getString(R.string.slot_result_wall), getString(R.string.admob_result_wall)).doLoad()
    }

    private fun stopScanning() {
        scanningFragment?.finishScan()
    }

    private fun showResultFragment(animated: Boolean) {
        val title = viewModel.resultTitle() ?: getString(R.string.battery)
        val desc = viewModel.resultDesc() ?: getString(R.string.optimized)

        // An Exception or OutOfMemoryError is caught and ignored, so the current fragment stays.
        try {
            val transaction = supportFragmentManager.beginTransaction().apply {
                if (animated) {
                    setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                }
            }
            transaction.C(R.id.container, FragmentFactory.createFragmentWithArgs(
                OptimizeFinishFragment::class.java,
                Bundle().apply {
                    putString("toolbar_title", getString(R.string.icon_battery_saver))
                    putString("title", title)
                    putString("desc", desc)
                }
            ))
            transaction.t()
        } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
    }

    private fun showUsageList(usageList: List<BatteryUsageInfo>?) {
        // A null or empty list goes straight to the result, without animation.
        if (usageList.isNullOrEmpty()) {
            showResultFragment(false)
            return
        }
        
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.C(R.id.container, FragmentFactory.createFragmentWithList(BatteryOptimizeFragment::class.java, usageList))
            transaction.t()
        } catch (e: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

}
