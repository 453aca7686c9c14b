package com.evbebex.cleaner.booster.util

/**
 * Names of the analytics events (see AnalyticsHelper).
 */
object EventTracker {

    object Dialog {
        const val UNINSTALL_DIALOG_TYPE = "uninstall_residual_dialog"
    }
}
