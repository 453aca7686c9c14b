/*
 * Abstract FrameLayout base for ad slot views that holds a layout resource ID and a slot model,
 * which subclasses can read and callers can replace.
 */
package com.evbebex.ad.view

import android.content.Context
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.evbebex.ad.manager.AdSlotManager
import model.AdSlotModel

abstract class BaseAdSlotView(context: Context, @LayoutRes protected val layoutID: Int, protected var slotModel: AdSlotModel) : FrameLayout(context) {

    /**
     * Looked up again on every read by the current model's slotId, so it follows any model set
     * later through setSlodModel.
     */
    val adManager:AdSlotManager?
        get() {
            return AdSlotManager.getExisting(slotModel.slotId)
        }

    fun setSlodModel(adSlotModel: AdSlotModel){
       this.slotModel = adSlotModel
    }
}
