/*
 * Hosts the home screen, filling two child containers with panel and monitor fragments when its
 * view is created. While the fragment is started, it runs the traffic monitor of the
 * activity-scoped HomeViewModel. It also listens for battery broadcasts that write
 * AppConstants.batteryTemp and keeps App's temperature updates running. addMonitorFragment and
 * removeMonitorFragment swap a CpuTempFragment in and out of the monitor container by its
 * class-name tag.
 */
package com.evbebex.cleaner.booster.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.AppConstants
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.FragmentFactory

class MainFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_main

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeViewModel

    // The battery temperature Android reports (tenths of °C), which App's ticker smooths.
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Dividing by 10f turns the reported value into degrees, e.g. 352 becomes 35.2; a
            // missing extra gives 0.
            AppConstants.batteryTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so other fragments of the same activity get this same
        // HomeViewModel instance.
        viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)

        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(R.id.ly_other_function, FragmentFactory.createFragment(AppPanelFragment::class.java))
        transaction.replace(R.id.monitor_container, FragmentFactory.createFragment(MonitorFragment::class.java))
        transaction.commit()
    }

    fun removeMonitorFragment() {
        try {
            // Looks up by the same simple-name tag that addMonitorFragment uses; if none was
            // added, nothing happens.
            childFragmentManager.findFragmentByTag(CpuTempFragment::class.java.simpleName)?.let {
                val transaction = childFragmentManager.beginTransaction()
                transaction.setCustomAnimations(R.anim.down_in, R.anim.down_out)
                transaction.remove(it)
                transaction.commit()
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }
    }

    fun addMonitorFragment() {
        try {
            val transaction = childFragmentManager.beginTransaction()
            transaction.setCustomAnimations(R.anim.down_in, R.anim.down_out)
            // add rather than replace, so the CpuTempFragment stacks over the MonitorFragment
            // already in monitor_container instead of removing it.
            transaction.add(
                R.id.monitor_container,
                FragmentFactory.createFragment(CpuTempFragment::class.java),
                CpuTempFragment::class.java.simpleName
            )
            transaction.commit()
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }
    }

    override fun onStart() {
        super.onStart()
        viewModel.startTrafficMonitor()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state at once.
        requireContext().registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        App.instance.startTempUpdates()
    }

    /**
     * Undoes each step of onStart, so the monitor, receiver and temperature updates run only
     * between onStart and onStop.
     */
    override fun onStop() {
        super.onStop()
        viewModel.stopTrafficMonitor()
        requireContext().unregisterReceiver(batteryReceiver)
        App.instance.disposeTempDisposable()
    }
}
