/*
 * Shows running apps in a list whose updates are diffed with RunningAppDiffCallback. Assigning
 * data stores the list and submits it for diffing. Each row binds a name, a Glide-loaded icon and
 * a check image chosen by isSelected. A click passes the row's position and item to listener.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.RunningAppInfo
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder
import com.evbebex.cleaner.booster.util.RunningAppDiffCallback
import app.ext.inflate

class RunningAppAdapter : ListAdapter<RunningAppInfo, BaseViewHolder>(RunningAppDiffCallback()) {

    /**
     * Holds the last assigned list; submitList diffs it, so the displayed items may briefly lag
     * behind this field.
     */
    var data: List<RunningAppInfo> = emptyList()
        set(value) {
            field = value
            submitList(value)
        }

    /**
     * Left null, row clicks do nothing.
     */
    var listener: ((Int, RunningAppInfo) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = parent.inflate(R.layout.item_cooling_running_app)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item : RunningAppInfo = getItem(position)
        holder.itemView.run {
            findViewById<TextView>(R.id.tv_app_name).text = item.appName
            // Loads the icon from item.application, showing the default app icon as a placeholder.
            Glide.with(this).load(item.application).apply(
                RequestOptions.placeholderOf(
                android.R.drawable.sym_def_app_icon)).into(findViewById<ImageView>(R.id.iv_app_icon))
            findViewById<ImageView>(R.id.iv_check).setImageResource(if (item.isSelected) R.drawable.checked else R.drawable.check)

            // Reports the position and item captured when this row was bound.
            setOnClickListener {
                listener?.run {
                    invoke(position, item)
                }
            }

        }
    }
}
