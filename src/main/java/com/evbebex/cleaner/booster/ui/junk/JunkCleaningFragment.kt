/*
 * Lists the junk groups from the activity-wide JunkViewModel and keeps the total size, the
 * selected size and Clean's enabled state in step with the selection. Each new groups list builds
 * a fresh adapter, reconnects the selection listener and Clean's click, and refreshes the sizes.
 * Clean hands the checked file paths to the view model. That starts the cleaning animation through
 * its clean event.
 */
package com.evbebex.cleaner.booster.ui.junk

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.clickDelay
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkAdapter
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkSelectionListener
import eu.davidea.flexibleadapter.FlexibleAdapter
import javax.inject.Inject

/**
 * The junk found, by group with sizes and check boxes (a tap on a group shows its items); Clean
 * deletes the checked ones.
 */
class JunkCleaningFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_junk_cleaning

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same view model the activity scans with.
        val viewModel = ViewModelProvider(requireActivity(), factory).get(JunkViewModel::class.java)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_junk)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val cleanButton = view.findViewById<View>(R.id.btn_clean)

        viewModel.junkLiveData.observe(viewLifecycleOwner) { groups ->
            // The click listener lets a tap on a group expand it.
            val adapter = JunkAdapter(groups, FlexibleAdapter.OnItemClickListener { _, _ -> false })
            adapter.listener = object : JunkSelectionListener {
                // Every check box change recomputes both sizes and the button state.
                override fun onSelectionChanged() = showSizes(view, adapter)
            }
            recyclerView.adapter = adapter
            // Shows the sizes once for the initial selection, before any change.
            showSizes(view, adapter)
            // The paths are read when Clean is tapped, so they match the selection at that moment.
            cleanButton.clickDelay { viewModel.clean(adapter.selectedAllFilePaths) }
        }
    }

    private fun showSizes(view: View, adapter: JunkAdapter) {
        // Formatter turns the adapter's byte counts into localized text such as "12 MB".
        view.findViewById<TextView>(R.id.tv_junk_size).text = Formatter.formatFileSize(context, adapter.sumAppsSize)
        view.findViewById<TextView>(R.id.tv_selected_size).text =
            getString(R.string.junk_selected, Formatter.formatFileSize(context, adapter.selectedAppsSize))
        // Clean stays disabled while no file path is checked, so this page never calls clean with
        // an empty list.
        view.findViewById<View>(R.id.btn_clean).isEnabled = adapter.selectedAllFilePaths.isNotEmpty()
    }
}
