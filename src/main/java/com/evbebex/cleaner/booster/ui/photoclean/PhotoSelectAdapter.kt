/*
 * Lists photo thumbnails with a selection icon on each row. Selection state lives in each
 * MediaInfo's isSelected flag. selectAll and deselectAll set that flag on every item and redraw,
 * and isAllChecked, isAllUnchecked and selectedItems read it back. Tapping a row's icon calls
 * selectedChangedListener, so the owner can query those properties again. Tapping the row passes
 * the item and its image view to itemClickListener.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder
import app.ext.inflate
import kotlinx.android.synthetic.main.item_screenshot_photo.view.*

class PhotoSelectAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    var data: List<MediaInfo> = emptyList()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var itemClickListener: ((MediaInfo, View) -> Unit)? = null

    var selectedChangedListener: (() -> Unit)? = null

    fun deselectAll() {
        data.forEach { it.isSelected = false }
        notifyDataSetChanged()
    }

    fun selectAll() {
        data.forEach { it.isSelected = true }
        notifyDataSetChanged()
    }

    val isAllChecked: Boolean
        get() = if (data.isEmpty())
            false
        else
            data.all { it.isSelected }

    val isAllUnchecked: Boolean
        get() = if (data.isEmpty())
            false
        else
            data.all { !it.isSelected }

    val selectedItems: List<MediaInfo>
        get() = data.filter { it.isSelected }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        val view = holder.itemView
        view.selectIcon.setImageResource(if (item.isSelected) R.drawable.checked else R.drawable.check)
        // Only reload the thumbnail when the view is bound to a different path
        if (view.img_photo.getTag(R.id.app_icon_id) != item.path) {
            Glide.with(view)
                .load(item.path)
                .into(view.img_photo)
            // The path stored under R.id.app_icon_id is what the check above compares against when
            // the view is bound again.
            view.img_photo.setTag(R.id.app_icon_id, item.path)
        }
        // Listeners are set again on every bind, so they capture the item now shown in this
        // recycled view. The icon is refreshed in place instead of notifying the adapter.
        view.selectIcon.setOnClickListener {
            item.swithcSelect()
            view.selectIcon.setImageResource(if (item.isSelected) R.drawable.checked else R.drawable.check)
            this.selectedChangedListener?.invoke()
        }
        view.setOnClickListener {
            itemClickListener?.invoke(item, view.img_photo)
        }
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(
            parent.inflate(R.layout.item_screenshot_photo)
        )
    }
}
