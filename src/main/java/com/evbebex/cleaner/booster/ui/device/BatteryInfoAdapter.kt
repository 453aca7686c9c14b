/*
 * Binds a list of label and value pairs into rows of two texts, and serves the battery, device and
 * GPU pages. submitList turns null into an empty list, and every change redraws the whole list.
 */
package com.evbebex.cleaner.booster.ui.device

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.inflate
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder

/**
 * Rows of (label, value) pairs: the battery, device and GPU pages.
 */
class BatteryInfoAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Every element must be a Pair, since onBindViewHolder casts to it.
     */
    private var items: List<Any> = emptyList()

    fun setItems(items: List<Any>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun submitList(list: List<Pair<String, String>>?) {
        setItems(list ?: emptyList())
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder(parent.inflate(R.layout.item_device_info))
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = items[position] as Pair<*, *>
        // A half that is not a CharSequence is bound as null, which leaves that text empty.
        holder.itemView.findViewById<TextView>(R.id.tv_info_label).text = item.first as? CharSequence
        holder.itemView.findViewById<TextView>(R.id.tv_info_value).text = item.second as? CharSequence
    }
}
