/*
 * Wraps one BroadcastReceiver for battery-change broadcasts on the application context and passes
 * each intent to the listener given to start. Registering for this sticky broadcast delivers the
 * current state at once. Every change follows until stop unregisters the receiver.
 */
package com.evbebex.cleaner.booster.ui.device

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import javax.inject.Inject

/**
 * The battery's state as Android broadcasts it: the last one at start (the broadcast is sticky),
 * then each change, until stop.
 */
class BatteryInfoProvider @Inject constructor(private val app: Application) {

    private var receiver: BroadcastReceiver? = null

    fun start(listener: (Intent) -> Unit) {
        // At most one receiver stays registered, so a second start replaces the first listener.
        stop()
        val batteryReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                listener(intent)
            }
        }
        receiver = batteryReceiver
        app.registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    fun stop() {
        // Does nothing when no receiver is registered, so it can be called any number of times.
        receiver?.let { app.unregisterReceiver(it) }
        receiver = null
    }
}
