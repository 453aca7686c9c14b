/*
 * Groups JunkInfo rows under one expandable header in a FlexibleAdapter list. Each item added
 * through add gets a back-reference to the group, so toggling an item calls onSelectionChanged,
 * which forwards to the single listener the screen sets. The group stores no checked state or size
 * of its own: all of them are derived from its items on every call.
 */
package com.evbebex.cleaner.booster.ui.junk.adapter

import android.view.View
import androidx.annotation.StringRes
import com.evbebex.cleaner.booster.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractExpandableItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.ExpandableViewHolder

/**
 * One kind of junk and the items found of it. Its check box (un)checks them all; a tap on the row
 * shows them. Every change of the selection reaches the listener.
 */
class JunkGroup(@StringRes val title: Int) : AbstractExpandableItem<JunkGroup.GroupViewHolder, JunkInfo>() {

    /**
     * Only one listener is kept: a later setListener replaces it, and null stops notifications.
     */
    private var listener: JunkSelectionListener? = null

    fun setListener(listener: JunkSelectionListener?) {
        this.listener = listener
    }

    /**
     * Use this rather than addSubItem directly. Without the back-reference, an item's toggle would
     * never reach the listener.
     */
    fun add(info: JunkInfo) {
        info.group = this
        addSubItem(info)
    }

    /**
     * True for an empty group too, because all over no items is true.
     */
    fun isChecked(): Boolean = subItems.orEmpty().all { it.isChecked() }

    fun setChecked(checked: Boolean) {
        // Each item notifies the group in turn, so the listener fires once per item rather than
        // once per call. An empty group fires nothing.
        subItems.orEmpty().forEach { it.setChecked(checked) }
    }

    fun onSelectionChanged() {
        listener?.onSelectionChanged()
    }

    /**
     * Example: items of 100, 200 and 300 bytes with only the first unchecked give 500.
     */
    fun getSelectedSize(): Long = subItems.orEmpty().filter { it.isChecked() }.sumOf { it.size }

    fun getTotalSize(): Long = subItems.orEmpty().sumOf { it.size }

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.item_junk_group

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): GroupViewHolder = GroupViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: GroupViewHolder, position: Int, payloads: List<Any>) {
        // The header shows the total size, not the selected one. The toggle starts from the
        // derived state, so a partly checked group becomes fully checked. A whole-list refresh
        // then redraws the item boxes as well.
        JunkInfo.bindRow(holder.itemView, holder.itemView.context.getString(title), getTotalSize(), isChecked()) {
            setChecked(!isChecked())
            adapter.notifyDataSetChanged()
        }
    }

    class GroupViewHolder(view: View, adapter: FlexibleAdapter<*>) : ExpandableViewHolder(view, adapter)
}
