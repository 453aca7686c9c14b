package com.evbebex.cleaner.booster.util

import android.content.Context
import android.util.Log

/**
 * Logs the app's analytics events; there is no analytics service.
 */
object AnalyticsHelper {

    private const val TAG = "Analytics"

    fun initialize(context: Context) {
        Log.i(TAG, "events of ${context.packageName}")
    }

    fun logEvent(event: String) {
        Log.i(TAG, event)
    }

    fun logEvent(category: String, action: String, label: String) {
        Log.i(TAG, "$category / $action / $label")
    }
}
