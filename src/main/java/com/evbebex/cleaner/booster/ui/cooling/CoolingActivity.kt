/*
 * Hosts the CPU cooling flow in one container and swaps fragments in response to view model
 * events. On first creation it shows the main screen, or it starts the scan at once when the scan
 * is direct or the permission is missing, and then adds a scanning overlay on top. When the scan
 * finishes, the overlay flies away. 500 ms later the activity shows the optimize screen, shows the
 * finish screen, or leaves the current screen. showCoolingResult stores temperatureDrop, and
 * showResultFragment later reads it for its title.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import com.evbebex.ad.manager.AdSlotManager
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ad.AdConfig
import com.evbebex.cleaner.booster.ui.base.NeedBackActivity
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import com.evbebex.cleaner.booster.util.PermissionUtil
import com.evbebex.cleaner.booster.util.TemperatureConverter
import kotlin.random.Random
import app.ext.delayRun

class CoolingActivity : NeedBackActivity() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: CoolingViewModel

    private var scaningFragment: CoolingScaningFragment? = null

    /**
     * Only showCoolingResult sets this value. While it stays 0, the finish title falls back to the
     * plain cpu string.
     */
    private var temperatureDrop = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)


        // factory must already be injected here, or the lateinit access throws.
        viewModel = ViewModelProvider(this, factory).get(CoolingViewModel::class.java)

        //ads
        loadResultAds()

        viewModel.optimizeEvent().observe(this) {
            showCoolingResult(false)

        }

        // it is the Boolean carried by the scan-finished event.
        viewModel.scanFinishedEvent().observe(this) {
            removeScanningFragment()
            Runnable {
                // The decision runs 500 ms after the overlay's exit starts, the same length as the
                // rocket's exit flight. The finish screen is skipped only when all of these hold:
                // it is true, cooling is needed, the scan is not direct, and usage access is
                // granted or the API level is below 26. In that case the container is left as it
                // is. For example, it = false always leads to the finish screen.
                if (viewModel.isOptimized()) {
                    showCoolingResult(isOptimzed = true)
                } else if (!(it && viewModel.needCooling() && !viewModel.isDirectScan() &&
                            (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtil.hasUsageStatsPermission(this)))
                ) {
                    // The cooler item is marked optimized only when the scan result is true.
                    if (it) App.instance.markItemOptimized("cooler")
                    // anim = false replaces the screen without a fade.
                    showResultFragment(it, false)

                }
            }.delayRun(500L)

        }

        viewModel.introEvent().observe(this) {
            showCoolingIntro()
        }

        viewModel.finishedEvent().observe(this) {
            // This path passes true, so a positive temperatureDrop appears in the title.
            showResultFragment(true)
        }

        //先判断有无权限
        val permissionGranted =  Build.VERSION.SDK_INT < Build.VERSION_CODES.O || PermissionUtil.hasUsageStatsPermission(
            this
        )
        // Below API 26 the permission counts as granted.
        if (!viewModel.isDirectScan() && permissionGranted) {
            // A recreated activity keeps the fragments restored with its state.
            if (savedInstanceState == null) supportFragmentManager.commit {
                replace(
                    R.id.container,
                    FragmentFactory.createFragment(CoolingMainFragment::class.java)
                )
            }
        } else {
            // Unlike the main fragment commit, this call also runs when the activity is recreated.
            viewModel.startScan()
        }

        // On recreation the method returns here, so scaningFragment stays null and
        // removeScanningFragment plays no exit animation.
        if (savedInstanceState != null) return
        scaningFragment = FragmentFactory.createFragment(CoolingScaningFragment::class.java)

        supportFragmentManager.commit {
            // The overlay is added after the main screen, so it sits above it in the container.
            add(R.id.container, scaningFragment!!)
        }

    }

    private fun loadResultAds() {
        AdConfig.prepare()

        // The result-wall slot is created and loaded during onCreate, before any result screen is
        // shown.
        AdSlotManager.getOrCreate(getString(R.string.slot_result_wall),getString(R.string.admob_result_wall))
            .loadAd()
    }


    private fun showCoolingIntro() {
        supportFragmentManager.commit {
            replace(
                R.id.container,
                FragmentFactory.createFragment(CoolingIntroFragment::class.java)
            )
        }
    }


    private fun showCoolingResult(isOptimzed: Boolean) {
        try {

            // Without a CPU reading, a random value in [1, 3) is used instead.
            val temp = viewModel.cpuTemperature() ?: (Random.nextFloat() * 2 + 1f)
            //如果没有clpu信息
            //temp计算 10%-30%
            val temperature = temp * 0.1f
            // The drop is 10% of temp. For example, a 45 reading gives 4.5, and a fallback of 2.0
            // gives 0.2.
            temperatureDrop = temperature
            // Allowing state loss lets the commit go through after state is saved, for example
            // from the delayed runnable. The change may then be missing after a restore.
            supportFragmentManager.commit(allowStateLoss = true) {
                setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(
                    R.id.container,
                    FragmentFactory.createWithBundle(
                        CoolingOptimizeFragment::class.java,
                        Bundle().apply {
                            // The drop value is passed under the key "date".
                            putFloat("date", temperature)
                            putBoolean(CoolingOptimizeFragment.KEY_IS_OPTIMIZE, isOptimzed)
                        })
                )
            }
        }catch (e: Exception){

        }catch (e1: OutOfMemoryError) {

        }

    }

    private fun showResultFragment(showOptizedValue: Boolean,anim: Boolean = true) {
        // When showOptizedValue is true and the drop is positive, the title shows the drop
        // formatted by TemperatureConverter. Otherwise it is just the cpu string.
        val title = if (showOptizedValue && temperatureDrop > 0) getString(R.string.cooling_drop, TemperatureConverter.format(temperatureDrop, true)) else getString(R.string.cpu)
        val desc = getString(R.string.optimized)
        try {
            supportFragmentManager.commit(allowStateLoss = true) {
                if(anim)
                    setCustomAnimations(R.anim.fade_in, R.anim.fade_out)
                replace(
                    R.id.container,
                    FragmentFactory.createWithBundle(
                        OptimizeFinishFragment::class.java,
                        Bundle().apply {
                            putString(OptimizeFinishFragment.KEY_TOOLBAR_TITLE, getString(R.string.icon_cpu_cooler))
                            putString(OptimizeFinishFragment.KEY_TITLE, title)
                            putString(
                                OptimizeFinishFragment.KEY_DESC,
                                desc
                            )
                        }
                    )
                )
            }
        }catch (e: Exception){

        }catch (e1: OutOfMemoryError) {

        }

    }



    fun removeScanningFragment() {
        // The exit animation removes the fragment itself when the flight ends. Clearing the
        // reference right away makes a second call do nothing.
        scaningFragment?.let {
            it.playExitAnimation()
        }
        scaningFragment = null
    }


    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(context: Context?, backHome: Boolean = false) {
            context?.let {
                // backHome is also sent as the "date" extra.
                it.startActivity(Intent(it, CoolingActivity::class.java).putExtra("date",backHome).apply {
                    if(backHome){//返回首页
                        // The two flags start the activity in a fresh task after clearing the
                        // existing one.
                        this.flags = Intent.FLAG_ACTIVITY_NEW_TASK or  Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                })
            }
        }
    }
}
