/*
 * Immutable settings that can only be made through Builder, since the constructor is private.
 */
package com.evbebex.ad.manager

import android.content.Context
import ads.util.TimedCache
import model.AdUnitList
import java.util.concurrent.TimeUnit

/**
 * What AdManager.applyConfig takes: the context, the AdMob app id, whether ads are blocked, the
 * freshness window of loaded ads and, optionally, the slots.
 */
class AdManagerConfig private constructor(
    val context: Context?,
    val appId: String?,
    val blockAds: Boolean,
    val rateLimiter: TimedCache<String>,
    val adUnitList: AdUnitList?
) {

    class Builder {
        private var context: Context? = null
        private var appId: String? = null
        private var blockAds = false

        fun context(context: Context) = apply { this.context = context }

        fun appId(appId: String) = apply { this.appId = appId }

        fun setBlockAds(blockAds: Boolean) = apply { this.blockAds = blockAds }

        /**
         * Builder cannot set the slots or the freshness window: adUnitList is always null and the
         * rate limiter is always the 30-minute default; context and appId stay null unless set.
         */
        fun build() = AdManagerConfig(context, appId, blockAds, defaultRateLimiter(), null)
    }

    companion object {
        /**
         * A loaded ad stays fresh for 30 minutes.
         */
        fun defaultRateLimiter() = TimedCache<String>(1800L, TimeUnit.SECONDS)
    }
}
