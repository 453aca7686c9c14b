package com.evbebex.cleaner.booster.util

import android.content.Context

object NotificationCleanHelper {

    /**
     * Called when the hidden list changed or its clean was asked for. The listener service rebuilds
     * its summary notification itself and nothing else shows the hidden list, so nothing is left to
     * refresh here.
     */
    @Suppress("UNUSED_PARAMETER")
    fun updateCleanNotification(context: Context) {
    }
}
