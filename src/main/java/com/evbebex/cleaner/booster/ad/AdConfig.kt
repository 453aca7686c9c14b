package com.evbebex.cleaner.booster.ad

import android.app.Activity
import android.content.Context

/**
 * Stand-in for the full-screen ad shown before a result screen: the ad service is not rebuilt, so
 * nothing is prepared and no ad is ever ready.
 */
object AdConfig {

    fun setup(context: Context, isVip: Boolean, debug: Boolean) {}

    fun initialize() {}

    fun prepare() {}

    fun isAdReady(): Boolean = false

    fun showAd(activity: Activity) {}
}
