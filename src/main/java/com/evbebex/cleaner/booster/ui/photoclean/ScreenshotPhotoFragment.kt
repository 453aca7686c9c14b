/*
 * Shows the screenshots of the shared PhotoCleanViewModel in a three-column grid with selection.
 * The adapter holds both the data and the selection. Every change, whether from an item box, the
 * select-all box or new data, runs updateSelection. That keeps the select-all box, the summary
 * text and the delete button in step. Delete hands the selection to ConfirmDeleteDialog.delete,
 * which picks the flow by Android version.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.requireActivityViewModel
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

/**
 * The screenshots with check boxes, select all / none, and the count and size of the checked ones.
 */
class ScreenshotPhotoFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_screenshot_photo

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: PhotoCleanViewModel

    /**
     * Created with the fragment, not the view, so it outlives a view recreation and is reattached
     * in onViewCreated.
     */
    private val adapter = PhotoSelectAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = requireActivityViewModel(factory)
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_screenshots)
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        recyclerView.adapter = adapter
        // Covers changes made inside the adapter; select-all clicks refresh the summary themselves
        // below.
        adapter.selectedChangedListener = { updateSelection(view) }
        // Opens the viewer at the tapped item's index in the adapter's current data, passing its
        // image view along.
        adapter.itemClickListener = { item, imageView ->
            PhotoBrowserActivity.open(requireActivity(), imageView, adapter.data, adapter.data.indexOf(item))
        }
        val selectAll = view.findViewById<CheckBox>(R.id.cb_select_all)
        selectAll.setOnClickListener {
            // The box has already toggled when the click arrives, so its new state decides between
            // select and clear.
            if (selectAll.isChecked) adapter.selectAll() else adapter.deselectAll()
            updateSelection(view)
        }
        view.findViewById<View>(R.id.btn_delete).setOnClickListener {
            // delete ignores an empty selection, and updateSelection also disables the button
            // then.
            ConfirmDeleteDialog.delete(requireActivity(), viewModel, adapter.selectedItems)
        }
        viewModel.screenshotsLiveData.observe(viewLifecycleOwner) {
            // The empty text and the summary then follow the new list.
            adapter.data = it
            view.findViewById<View>(R.id.tv_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            updateSelection(view)
        }
    }

    private fun updateSelection(view: View) {
        val selected = adapter.selectedItems
        // Follows the adapter, so selecting every item by hand also ticks the box.
        view.findViewById<CheckBox>(R.id.cb_select_all).isChecked = adapter.isAllChecked
        view.findViewById<TextView>(R.id.tv_selected).text = getString(
            R.string.photo_selected, selected.size, Formatter.formatFileSize(requireContext(), selected.sumOf { it.size })
        )
        // Disabled whenever nothing is selected.
        view.findViewById<View>(R.id.btn_delete).isEnabled = selected.isNotEmpty()
    }
}
