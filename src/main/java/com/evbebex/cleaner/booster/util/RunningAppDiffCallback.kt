package com.evbebex.cleaner.booster.util

import androidx.recyclerview.widget.DiffUtil
import com.evbebex.cleaner.booster.model.RunningAppInfo

class RunningAppDiffCallback : DiffUtil.ItemCallback<RunningAppInfo>() {

    override fun areItemsTheSame(oldItem: RunningAppInfo, newItem: RunningAppInfo): Boolean =
        oldItem.packageName == newItem.packageName

    override fun areContentsTheSame(oldItem: RunningAppInfo, newItem: RunningAppInfo): Boolean =
        oldItem.isSelected == newItem.isSelected && oldItem.memorySize == newItem.memorySize &&
            oldItem.appName == newItem.appName
}
