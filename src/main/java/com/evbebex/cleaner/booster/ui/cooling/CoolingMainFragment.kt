/*
 * Shows the CPU temperature and the running apps for selection, both fed by the activity-wide
 * CoolingViewModel. Rows flip their own selection flag in place. The cool-down button hands
 * control to the view model, which reads those flags from its current list. Observers are attached
 * before the scan is started, so the scan's result reaches the list whenever it arrives.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.clickDelay
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.TemperatureConverter
import javax.inject.Inject

/**
 * The current CPU temperature and the running apps that heat it; a tap on a row (un)selects the
 * app, "Cool down" stops the selected ones.
 */
class CoolingMainFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_cooling_main

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: CoolingViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this page shares the view model and the scan's state with the
        // activity and the other cooling pages.
        viewModel = ViewModelProvider(requireActivity(), factory).get(CoolingViewModel::class.java)

        val adapter = RunningAppAdapter()
        // Flips the item object itself, and only the tapped row is redrawn. coolDown reads
        // isSelected from the view model's list, so it sees the change as long as the adapter
        // holds those same objects.
        adapter.listener = { position, item ->
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_running_apps)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter

        val tempView = view.findViewById<TextView>(R.id.tv_cpu_temp)
        viewModel.tempLiveData.observe(viewLifecycleOwner) { tempView.text = TemperatureConverter.format(it) }
        viewModel.runningAppLiveData.observe(viewLifecycleOwner) { adapter.data = it }
        // coolDown gathers the selected packages at the moment of the tap.
        view.findViewById<View>(R.id.btn_cool_down).clickDelay { viewModel.coolDown() }

        // The scan that fills the list; the activity starts it only when this page is skipped.
        viewModel.startScan()
    }
}
