/*
 * A FrameLayout that keeps one optional callback: loadAd calls onAdFailed at once on the calling
 * thread, and destroy drops the callback and the child views, so later loads notify nobody.
 */
package com.evbebex.ad.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The place of a native ad in a layout. No ad service runs in this build (see stubs/), so it
 * stays empty and its callback never hears of a loaded ad.
 */
class NativeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    interface AdCallback {
        fun onAdLoaded()
        fun onAdClicked()
        fun onAdFailed()
    }

    private var callback: AdCallback? = null

    fun setCallback(callback: AdCallback?) {
        this.callback = callback
    }

    /**
     * No ad service runs here: every load fails.
     */
    fun loadAd() {
        callback?.onAdFailed()
    }

    fun destroy() {
        callback = null
        removeAllViews()
    }
}
