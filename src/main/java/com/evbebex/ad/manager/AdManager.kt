/*
 * Keeps process-wide ad state in a singleton: the application context, a rate-limiting cache,
 * slots keyed by slotId, and blocking flags. initialize or applyConfig must run before
 * applicationContext is read, since it is lateinit. shouldBlockAds returns true until
 * controlShowAdFlag is set, whatever blockAds holds.
 */
package com.evbebex.ad.manager

import android.content.Context
import model.AdSlotModel
import model.AdUnitList
import ads.util.TimedCache

object AdManager {
    lateinit var applicationContext: Context
    var rateLimiter: TimedCache<String> = AdManagerConfig.defaultRateLimiter()
    internal var slotConfig: MutableMap<String, AdSlotModel>? = HashMap()
    internal var blockAds: Boolean = false
    var controlShowAdFlag: Boolean = false
    var admobTestId: String? = null
    internal var debugSlotAd: String? = null

    @JvmOverloads
    fun initialize(context: Context, admobAppId: String, rateLimiter: TimedCache<String> = AdManagerConfig.defaultRateLimiter()) {
        // Keeps the application context rather than the context passed in.
        this.applicationContext = context.applicationContext
        this.rateLimiter = rateLimiter
    }
    
    fun applyConfig(config: AdManagerConfig) {
        try {
            // Any exception, such as a null config.context, is swallowed, and fields set before it
            // keep their new values.
            this.applicationContext = config.context!!.applicationContext
            this.blockAds = config.blockAds
            this.rateLimiter = config.rateLimiter
            config.adUnitList?.let {
                loadSlots(it.slots)
            }
        } catch (e: Exception) {
        }
    }
    
    fun loadSlots(slots: List<AdSlotModel>?) {
        if (slots == null) return
        // Replaces the map rather than merging, and duplicate slotIds keep the last entry.
        this.slotConfig!!.clear()
        slots.forEach { this.slotConfig!!.put(it.slotId, it) }
    }
    
    fun hasSlots(): Boolean = !slotConfig.isNullOrEmpty()

    // Ads are blocked when blockAds is set or controlShowAdFlag is not set
    fun shouldBlockAds(): Boolean {
        return blockAds || !controlShowAdFlag
    }

    // Method to set blockAds
    fun setBlockAdsValue(flag: Boolean) {
        this.blockAds = flag
    }
    
    // Method to set the debug slot ID
    fun setDebugSlotId(debugSlotId: String) {
        this.debugSlotAd = debugSlotId
    }
    
    // Method to apply an AdUnitList
    fun applyAdConfig(adUnitList: AdUnitList?) {
        // A null list leaves the existing slots unchanged.
        if (adUnitList == null) return
        loadSlots(adUnitList.slots)
    }
}
