package com.evbebex.cleaner.booster.ui.photoclean.adapter

import android.view.View
import android.widget.TextView
import com.evbebex.cleaner.booster.AppResources.ViewIds
import com.evbebex.cleaner.booster.R
import com.evbebex.flexiableadapter.flexibleadapter.b_2
import com.evbebex.flexiableadapter.flexibleadapter.items.d_2
import com.evbebex.flexiableadapter.flexibleadapter.items.h_2

/**
 * id is mutable and feeds hashCode, so changing it while the item sits in a hashed collection
 * breaks lookups.
 */
class HeaderItem(id: String, tilte: String) : d_2<HeaderItem.HeaderViewHolder>() {
    var id: String
    private val title: String

    var itemDeleteListener: ((HeaderItem) -> Unit)? = null

    // Ids are compared by reference, not by content.
    override fun equals(other: Any?): Boolean {
        if (other is HeaderItem) {
            return this.id === other.id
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
    override fun w(spanCount: Int, position: Int): Int {
        return spanCount
    }

    override fun c(): Int {
        return R.layout.header_group_photo
    }

    override fun s(
            adapter: b_2<h_2<*>>,
            holder: HeaderViewHolder, position: Int,
            payloads: List<Any>
    ) {
        val convertView = holder.itemView
        (convertView.findViewById<TextView>(ViewIds.tv_title)).text = title
        // The listener is set again on every bind, so a recycled view only reports the header it
        // currently shows.
        val finalThis: HeaderItem = this
        (convertView.findViewById<TextView>(ViewIds.tv_delete)).setOnClickListener { view: View? -> notifyDeleteClick(finalThis, view) }
    }

    private fun notifyDeleteClick(finalThis: HeaderItem, view: View?) {
        // Read at click time, so a listener set after binding still applies; with none set the
        // click is ignored.
        val listener = finalThis.itemDeleteListener
        if (listener != null) {
            listener.invoke(finalThis)
        }
    }

    override fun k(
            view: View, adapter: b_2<h_2<*>>
    ): HeaderViewHolder {
        return HeaderViewHolder(view, adapter)
    }

    class HeaderViewHolder(view: View, adapter: b_2<*>) :
            com.evbebex.flexiableadapter.viewholders.d_2(view, adapter, true)

    init {
        this.id = id
        title = tilte
    }
}
