package com.evbebex.cleaner.booster.ui.photoclean

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.requireActivityViewModel
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.photoclean.adapter.HeaderItem
import com.evbebex.cleaner.booster.ui.photoclean.adapter.PhotoItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import javax.inject.Inject

/**
 * Groups of alike photos, each under a header with its delete action. The first photo of a group
 * is the one kept: the others start checked.
 */
class SimilarPhotoFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_similar_photo

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: PhotoCleanViewModel

    private val adapter = FlexibleAdapter<IFlexible<*>>(null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = requireActivityViewModel(factory)
        val layoutManager = GridLayoutManager(requireContext(), SPAN_COUNT)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = adapter.getItem(position)?.getSpanSize(SPAN_COUNT, position) ?: 1
        }
        val recyclerView = view.findViewById<RecyclerView>(R.id.rv_photos)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        viewModel.getSimilarPhotosLiveData().observe(viewLifecycleOwner) { groups ->
            view.findViewById<View>(R.id.tv_empty).visibility = if (groups.isEmpty()) View.VISIBLE else View.GONE
            adapter.updateDataSet(toItems(groups))
        }
    }

    /** The adapter puts each group's header before its first photo. */
    private fun toItems(groups: List<List<MediaInfo>>): List<IFlexible<*>> {
        val items = ArrayList<IFlexible<*>>()
        groups.forEachIndexed { index, group ->
            val header = HeaderItem(index.toString(), getString(R.string.photo_similar_group, group.size))
            header.itemDeleteListener = { deleteSelected(it) }
            group.forEachIndexed { position, photo ->
                val item = PhotoItem(photo, header, position > 0)
                item.itemClickListener = { _, view -> PhotoBrowserActivity.open(requireActivity(), view, group, position) }
                items.add(item)
            }
        }
        return items
    }

    private fun deleteSelected(header: HeaderItem) {
        val photos = adapter.currentItems.filterIsInstance<PhotoItem>()
            .filter { it.groupId == header.id && it.isSelected }.map { it.mediaInfo }
        ConfirmDeleteDialog.delete(requireActivity(), viewModel, photos)
    }

    private companion object {
        const val SPAN_COUNT = 3
    }
}
