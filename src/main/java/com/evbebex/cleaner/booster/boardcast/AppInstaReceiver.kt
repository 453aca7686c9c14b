package com.evbebex.cleaner.booster.boardcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Watches apps being installed and removed.
 */
class AppInstaReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // The install and uninstall clean-up screens are not part of this build yet.
    }

    companion object {
        val intentFilter: IntentFilter
            get() = IntentFilter().apply {
                addAction(Intent.ACTION_PACKAGE_ADDED)
                addAction(Intent.ACTION_PACKAGE_REMOVED)
                addDataScheme("package")
            }
    }
}
