/*
 * Models one selectable junk entry and draws the row layout it shares with JunkGroup. Each entry
 * starts checked. setChecked stores the flag and tells the owning group, which is set only when
 * JunkGroup.add takes the entry, so an entry outside a group notifies nobody. bindRow is the one
 * place that fills title, size and check image for both row types. Each caller passes a callback
 * that flips its own state and refreshes the whole adapter.
 */
package com.evbebex.cleaner.booster.ui.junk.adapter

import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.evbebex.cleaner.booster.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * One item of a junk group: an app's cache (with its package) or a file, the files it stands for
 * and their size. Checked unless the user unchecks it.
 */
class JunkInfo(val name: String, private val paths: List<String>, val size: Long, val packageName: String? = null) :
    AbstractFlexibleItem<JunkInfo.InfoViewHolder>() {

    /**
     * Set by JunkGroup.add; null until then.
     */
    var group: JunkGroup? = null
    /**
     * Starts true, so everything found counts as selected until the user unchecks it.
     */
    private var checked = true

    fun isChecked(): Boolean = checked

    fun setChecked(checked: Boolean) {
        this.checked = checked
        group?.onSelectionChanged()
    }

    /**
     * Returns the constructor's list object itself.
     */
    fun getFilePaths(): List<String>? = paths

    override fun equals(other: Any?): Boolean = this === other

    override fun getLayoutRes(): Int = R.layout.item_junk_info

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<*>>): InfoViewHolder = InfoViewHolder(view, adapter)

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<*>>, holder: InfoViewHolder, position: Int, payloads: List<Any>) {
        bindRow(holder.itemView, name, size, checked) {
            // The flag goes through setChecked so the group hears of it. All rows are then redrawn
            // so the group header's derived check follows.
            setChecked(!checked)
            adapter.notifyDataSetChanged()
        }
    }

    class InfoViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter)

    companion object {
        /** A row: title, size and a check box that runs [onCheck]. */
        fun bindRow(view: View, title: String, size: Long, checked: Boolean, onCheck: () -> Unit) {
            view.findViewById<TextView>(R.id.tv_title).text = title
            // formatFileSize turns the byte count into a localized, unit-suffixed string.
            view.findViewById<TextView>(R.id.tv_size).text = Formatter.formatFileSize(view.context, size)
            val check = view.findViewById<ImageView>(R.id.iv_check)
            check.setImageResource(if (checked) R.drawable.checked else R.drawable.check)
            // Replaces any earlier listener, which matters because recycled views get rebound to
            // other rows.
            check.setOnClickListener { onCheck() }
        }
    }
}
