/*
 * A plain RecyclerView holder that the adapters here use to wrap their inflated rows.
 */
package com.evbebex.cleaner.booster.ui.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
