package com.evbebex.cleaner.booster.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.inject.Provided
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.FragmentFactory

class MainFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_main

    @Provided
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this HomeViewModel is shared with its other fragments.
        viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)

        val t = childFragmentManager.beginTransaction()
        t.C(R.id.ly_other_function, FragmentFactory.createFragment(AppPanelFragment::class.java))
        t.C(R.id.monitor_container, FragmentFactory.createFragment(MonitorFragment::class.java))
        t.t()
    }

    fun removeMonitorFragment() {
        try {
            // The lookup tag must match the one used in addMonitorFragment. Does nothing when no
            // such fragment is attached.
            childFragmentManager.findFragmentByTag(CpuTempFragment::class.java.simpleName)?.let {
                val t = childFragmentManager.beginTransaction()
                t.setCustomAnimations(R.anim.down_in, R.anim.down_out)
                t.B(it)
                t.t()
            }
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }
    }

    fun addMonitorFragment() {
        try {
            val t = childFragmentManager.beginTransaction()
            t.setCustomAnimations(R.anim.down_in, R.anim.down_out)
            t.g(
                R.id.monitor_container,
                FragmentFactory.createFragment(CpuTempFragment::class.java),
                CpuTempFragment::class.java.simpleName
            )
            t.t()
        } catch (e: Exception) {

        } catch (e: OutOfMemoryError) {

        }
    }

    override fun onStart() {
        super.onStart()
        // Traffic monitoring runs only between onStart and onStop.
        viewModel.startTrafficMonitor()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopTrafficMonitor()
    }
}
