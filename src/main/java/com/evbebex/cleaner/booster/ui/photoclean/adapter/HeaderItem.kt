/*
 * Represents a section header in a FlexibleAdapter photo grid. It shows a title and a delete
 * control, and reports taps on that control by passing itself to itemDeleteListener. Identity
 * rests on id alone, so two headers with the same id are equal even if their titles differ. The
 * view holder passes true as the third FlexibleViewHolder argument, which is the library's
 * sticky-header flag.
 */
package com.evbebex.cleaner.booster.ui.photoclean.adapter

import android.view.View
import android.widget.TextView
import com.evbebex.cleaner.booster.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractHeaderItem
import eu.davidea.flexibleadapter.items.IFlexible

class HeaderItem(id: String, tilte: String) : AbstractHeaderItem<HeaderItem.HeaderViewHolder>() {
    var id: String
    private val title: String

    /**
     * While this is null, taps on the delete control do nothing.
     */
    var itemDeleteListener: ((HeaderItem) -> Unit)? = null

    // Ids are compared by content.
    override fun equals(other: Any?): Boolean {
        if (other is HeaderItem) {
            return this.id == other.id
        }
        return false
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return ("HeaderItem[id=" + id)
    }

    // A header always takes the full row.
    override fun getSpanSize(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun getLayoutRes(): Int {
        return R.layout.header_group_photo
    }

    override fun bindViewHolder(
            adapter: FlexibleAdapter<IFlexible<*>>,
            holder: HeaderViewHolder, position: Int,
            payloads: List<Any>
    ) {
        // The click listener is set again on every bind, so a recycled row reports this header
        // rather than the one it showed before.
        val convertView = holder.itemView
        (convertView.findViewById<TextView>(R.id.tv_title)).text = title
        (convertView.findViewById<TextView>(R.id.tv_delete)).setOnClickListener { view: View? -> notifyDeleteClick(this, view) }
    }

    /**
     * The listener is read at tap time, so one assigned after binding still gets the tap.
     */
    private fun notifyDeleteClick(finalThis: HeaderItem, view: View?) {
        val listener = finalThis.itemDeleteListener
        if (listener != null) {
            listener.invoke(finalThis)
        }
    }

    override fun createViewHolder(
            view: View, adapter: FlexibleAdapter<IFlexible<*>>
    ): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    class HeaderViewHolder(view: View, adapter: FlexibleAdapter<*>) :
            eu.davidea.viewholders.FlexibleViewHolder(view, adapter, true)

    /**
     * The constructor's tilte becomes the text shown in tv_title.
     */
    init {
        this.id = id
        title = tilte
    }
}
