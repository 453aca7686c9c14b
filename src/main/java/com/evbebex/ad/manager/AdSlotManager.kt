/*
 * Manages one native ad slot per slot id. Each manager builds a Google Mobile Ads AdLoader for its
 * ad unit id, loads native ads on demand and holds the latest one. It posts load and open events
 * to RxBus on the main thread after a 100 ms delay. A TimedCache keyed by the unit id decides
 * whether the held ad is still fresh, so refreshAd and doLoad reuse it instead of requesting
 * again. Instances come only from the companion registry's getOrCreate, and an ad that arrives
 * after its manager has left the registry is destroyed.
 */
package com.evbebex.ad.manager

import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import events.AdOpenedEvent
import events.LoadRequestEvent
import model.AdSlotModel
import ads.util.AdUtils
import ads.util.TimedCache
import app.rx.RxBus

class AdSlotManager private constructor(
    private val slotId: String,
    var admobId: String = "",
    private var isBannerAd: Boolean,
    private var keyLimiter: TimedCache<String>
) {
    private var admobNativeAd: NativeAd? = null
    private var amAdLoader: AdLoader? = null

    /**
     * True from a loadAd call until the success or failure callback, so non-forced loads do not
     * stack on an in-flight request.
     */
    private var amRequesting = false
    /**
     * Gates postEvent: loadAd clears it so silent preloads post nothing, while refreshAd,
     * resumeLoad and an opened ad set it again.
     */
    private var isNeedSendEvent = true
    var lastRequestTime: Long = 0L

    init {
        // Only the constructor's admobId is used here; an empty id leaves amAdLoader null, so
        // doLoad never requests, and assigning admobId later does not rebuild the loader.
        createLoader()
    }

    private fun createLoader() {
        if (admobId.isNotEmpty()) {
            try {
                val loaderBuilder = AdLoader.Builder(AdManager.applicationContext, admobId)
                    .forNativeAd { nativeAd -> onNativeAdLoaded(nativeAd) }
                    .withAdListener(object : AdListener() {
                        override fun onAdClicked() {
                        }

                        override fun onAdClosed() {}

                        override fun onAdFailedToLoad(p0: LoadAdError) {
                            super.onAdFailedToLoad(p0)
                            amRequesting = false
                        }

                        override fun onAdImpression() {}

                        override fun onAdLoaded() {}

                        // The opened ad is dropped without destroy and a forced load starts, so
                        // the next display gets a new ad; the event is sent even if loadAd had
                        // cleared the flag.
                        override fun onAdOpened() {
                            admobNativeAd = null
                            isNeedSendEvent = true
                            postEvent(AdOpenedEvent(slotId, admobId))
                            doLoad(true)
                        }
                    })
                    .withNativeAdOptions(
                        NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                            .build()
                    )

                amAdLoader = loaderBuilder.build()
            } catch (ignored: Exception) {
            }
        }
    }

    private fun onNativeAdLoaded(nativeAd: NativeAd) {
        try {
            if (AdManager.blockAds) {
                return
            }
            val baseKey = toKey(slotId)
            if (baseKey.isNotEmpty()) {
                // 已不在注册表中的 manager 不再持有广告
                if (managers[baseKey] == null) {
                    nativeAd.destroy()
                    return
                }
            }
        } catch (ignored: Exception) {
        }
        amRequesting = false
        admobNativeAd = nativeAd
        // Stamps the unit id in the limiter, so the freshness window starts at this load.
        keyLimiter.put(admobId)
        postEvent(LoadRequestEvent(slotId, admobId, false))
    }

    private fun shouldLoad(): Boolean {
        if (AdManager.shouldBlockAds()) return false
        return AdUtils.isNetworkAvailable(AdManager.applicationContext)
    }

    fun resumeLoad() {
        if (!shouldLoad()) return
        isNeedSendEvent = true
        doLoad(true)
    }

    // 释放缓存的原生广告
    fun release() {
        try {
            admobNativeAd?.let {
                it.destroy()
                admobNativeAd = null
            }
        } catch (ignored: Exception) {
        }
        // 释放loader
        amAdLoader = null
    }

    // 释放缓存的原生广告（外面传入的）
    fun releaseNativeAd(nativeAd: NativeAd) {
        // Only the ad this manager holds is destroyed; any other ad passed in is left untouched.
        if (nativeAd == admobNativeAd) {
            nativeAd.destroy()
            admobNativeAd = null
        }
    }

    fun refreshAd() {
        isNeedSendEvent = true
        if (!shouldLoad()) return
        if (admobId.isNotEmpty() && admobNativeAd != null) {
            // Comparing with false treats a null result as expired.
            if (keyLimiter.isExpired(admobId) == false) {//广告未过期
                postEvent(LoadRequestEvent(slotId, admobId, false))
                return
            }
        }
        // With a request in flight this becomes doLoad(false), which returns early; otherwise it
        // forces a new request.
        doLoad(!amRequesting)
    }

    val adSlotConfig: AdSlotModel?
        get() {
            return if (slotId.isNotEmpty() && AdManager.slotConfig != null) {
                AdManager.slotConfig!![slotId]
            } else null
        }

    val admobAd: NativeAd?
        get() = admobNativeAd?.takeIf { amAdLoader?.isLoading != true }

    fun loadAd(isForce: Boolean = false) {
        isNeedSendEvent = false
        if (!shouldLoad()) return
        doLoad(isForce)
    }

    fun doLoad(force: Boolean) {
        if (admobId.isEmpty()) return
        // Even forced loads need a loader, but only non-forced loads are blocked by an in-flight
        // request.
        if (amAdLoader == null || (!force && amRequesting)) return

        if (!force) {
            // A fresh held ad is re-announced instead of requested again; forced loads skip this
            // check.
            if (keyLimiter.isExpired(admobId) == false && admobNativeAd != null) {
                postEvent(LoadRequestEvent(slotId, admobId, false))
                return
            }
        }

        val adRequest = AdRequest.Builder().build()
        amAdLoader?.loadAd(adRequest)
        amRequesting = true
    }

    fun applySlotConfig(adSlotInfo: AdSlotModel?) {
        // 目前不根据 slot 配置做任何调整
    }

    val cacheTime: Long
        get() = keyLimiter.getTimeout()

    fun hasCachedAd(): Boolean = admobNativeAd != null && keyLimiter.isExpired(admobId) == false

    fun postEvent(envet: Any) {
        if (isNeedSendEvent) {
            // Events always go through the main looper, whatever thread calls postEvent.
            handler.postDelayed({ dispatchEvent(envet) }, 100L)
        }
    }

    private val handler = Handler(Looper.getMainLooper())

    private fun dispatchEvent(envet: Any) {
        RxBus.post(envet)
    }

    companion object Registry {
        private val managers = HashMap<String, AdSlotManager>()

        // 释放并清空所有 slot
        fun releaseAll() {
            // Clearing the map afterwards makes any ad that loads later get destroyed in
            // onNativeAdLoaded.
            managers.forEach { (_, manager) ->
                manager.release()
            }
            managers.clear()
        }

        @JvmOverloads
        fun getOrCreate(
            slotId: String,
            admobId: String = "",
            isBanner: Boolean = false,
            keyLimiter: TimedCache<String>? = null
        ): AdSlotManager {
            val baseKey = toKey(slotId)

            // 双重检查加锁，不存在时创建新的 manager
            if (managers[baseKey] == null) {
                synchronized(AdSlotManager::class.java) {
                    if (managers[baseKey] == null) {
                        // Without a supplied limiter, each slot gets a clone of the shared rate
                        // limiter, so expiry state is kept per slot.
                        val useLimiter = keyLimiter ?: AdManager.rateLimiter.clone()
                        // A new manager is returned at once, skipping the slot config and limiter
                        // steps below; it is stored under slotId, which toKey returns unchanged.
                        return AdSlotManager(slotId, admobId, isBanner, useLimiter).also {
                            managers[slotId] = it
                        }
                    }
                }

            }
            managers[baseKey]!!.let { manager ->
                // slotId 非空时应用对应的 slot 配置
                if (slotId.isNotEmpty()) {
                    // applySlotConfig currently does nothing.
                    AdManager.slotConfig!!.get(slotId)?.let { manager.applySlotConfig(it) }
                }
                manager.isBannerAd = isBanner
                // For an existing manager, a passed admobId is ignored, and its limiter is
                // replaced by the result of setTimeoutFrom(newLimiter).
                keyLimiter?.let { newLimiter ->
                    manager.keyLimiter = manager.keyLimiter.setTimeoutFrom(newLimiter)
                }

                return manager
            }
        }

        private fun toKey(slotId: String): String {
            return slotId
        }

        /**
         * Looks up without creating, returning null for an unknown slot.
         */
        fun getExisting(slotId: String): AdSlotManager? {
            return managers[slotId]
        }

    }

}
