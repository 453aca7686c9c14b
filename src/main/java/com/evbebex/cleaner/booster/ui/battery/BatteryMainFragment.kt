/*
 * Binds the battery scan results to a checkable list and wires the Optimise button, using the
 * BatteryViewModel shared through the activity. The list follows appsLiveData, and Optimise calls
 * optimize to publish the checked apps. The scan is requested every time the view is created, and
 * the view model's own guard keeps it to one run.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.clickDelay
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

/**
 * The apps draining the battery with their check boxes; Optimise stops the checked ones.
 */
class BatteryMainFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_battery_main

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity(), factory).get(BatteryViewModel::class.java)
        // Passing true makes a tap on a row toggle that app's isSelected, which optimize reads
        // later.
        val adapter = BatteryUsageAdapter(true)
        view.findViewById<RecyclerView>(R.id.rv_apps).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        viewModel.appsLiveData.observe(viewLifecycleOwner) { adapter.data = it }
        // Optimise only publishes the checked subset; stopping those apps happens in
        // BatteryOptimizeFragment.
        view.findViewById<View>(R.id.btn_optimize).clickDelay { viewModel.optimize() }

        // The scan that fills the list; the activity starts it only when this page is skipped.
        viewModel.startScan()
    }
}
