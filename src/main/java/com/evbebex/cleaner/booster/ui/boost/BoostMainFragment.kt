/*
 * Shows memory usage and the running apps from the activity's BoostViewModel, and starts the boost
 * when asked. Tapping a row flips its isSelected and saves the whole list back through
 * saveSelection. Boost sets the result title and description first, then picks a path: hand the
 * selection to the accessibility service, prompt the user to turn the service on, or boost
 * directly.
 */
package com.evbebex.cleaner.booster.ui.boost

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.clickDelay
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.service.AppAccessibilityService
import com.evbebex.cleaner.booster.ui.AccessibilityDialogFragment
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.cooling.RunningAppAdapter
import javax.inject.Inject

/**
 * The RAM in use and the running apps with check boxes; Boost stops the checked ones, through the
 * accessibility service when it is on, else by killing their background processes.
 */
class BoostMainFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_boost_main

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: BoostViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), factory).get(BoostViewModel::class.java)

        val adapter = RunningAppAdapter()
        // The selection is stored on the items and copied to the view model, so the boost reads
        // the current choice.
        adapter.listener = { position, item ->
            item.isSelected = !item.isSelected
            adapter.notifyItemChanged(position)
            viewModel.saveSelection(adapter.data)
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_running_apps)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        viewModel.runningAppLiveData.observe(viewLifecycleOwner) { adapter.data = it }

        val memoryView = view.findViewById<TextView>(R.id.tv_memory_used)
        viewModel.memoryUsedLiveData.observe(viewLifecycleOwner) { memoryView.text = getString(R.string.boost_memory_used, it.usedPercent) }
        // Requested after the observer is attached, so the fresh reading reaches the label.
        viewModel.refreshMemoryUsed()

        view.findViewById<View>(R.id.btn_boost).clickDelay { boost() }
    }

    private fun boost() {
        val serviceOn = AppAccessibilityService.isEnabled(requireContext())
        // The service works at most getMaxHandleAppCount() apps, so only those are handed over and counted.
        val selected = viewModel.runningAppLiveData.value.orEmpty().filter { it.isSelected }
            .let { if (serviceOn) it.take(AppAccessibilityService.getMaxHandleAppCount()) else it }
        // Counts only the apps that will actually be handled; for example, 12 checked apps with a
        // limit of 10 read as 10.
        viewModel.resultTitle = getString(R.string.boost_stopped, selected.size)
        viewModel.resultDesc = getString(R.string.optimized)
        // The final else also covers the case where the service is on but nothing is checked,
        // which boosts directly.
        if (serviceOn && selected.isNotEmpty()) {
            viewModel.openResultPage(selected)
        } else if (!serviceOn && App.instance.shouldShowAccessibilityPrompt()) {
            val dialog = AccessibilityDialogFragment()
            dialog.confirmListener = { startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
            // Declining the prompt still boosts, just without the service.
            dialog.cancelListener = { viewModel.startBoost() }
            dialog.show(childFragmentManager, AccessibilityDialogFragment::class.java.simpleName)
        } else {
            viewModel.startBoost()
        }
    }
}
