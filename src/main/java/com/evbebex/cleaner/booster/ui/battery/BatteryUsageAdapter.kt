/*
 * Binds BatteryUsageInfo rows in a RecyclerView: the name, an icon loaded through Glide, and a
 * check image that matches isSelected. The check state is kept on the model objects themselves, so
 * whoever holds the same list, such as BatteryViewModel, sees the toggles.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ext.inflate
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder

/**
 * Rows of draining apps: icon, name and check box; a tap toggles the app when [checkable].
 */
class BatteryUsageAdapter(private val checkable: Boolean) : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Setting data rebinds all rows through notifyDataSetChanged.
     */
    var data: List<BatteryUsageInfo> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseViewHolder(parent.inflate(R.layout.item_battery_app))

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = data[position]
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_app_name).text = item.appName
            // Glide loads the icon from the application object and shows the system default app
            // icon until it arrives.
            Glide.with(this).load(item.application)
                .apply(RequestOptions.placeholderOf(android.R.drawable.sym_def_app_icon))
                .into(findViewById<ImageView>(R.id.iv_app_icon))
            findViewById<ImageView>(R.id.iv_check).setImageResource(if (item.isSelected) R.drawable.checked else R.drawable.check)
            // When the adapter is not checkable no click listener is set, so taps do nothing. When
            // it is checkable, tapping anywhere on the row toggles the flag and rebinds that row
            // to update the check image.
            if (checkable) setOnClickListener {
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
            }
        }
    }
}
