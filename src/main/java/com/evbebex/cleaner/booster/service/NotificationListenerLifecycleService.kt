/*
 * Feeds a LifecycleRegistry from the service's own callbacks, so observers such as Live can tie
 * work to the listener's life. Subclasses that override these callbacks must call super to keep
 * the lifecycle moving.
 */
package com.evbebex.cleaner.booster.service

import android.content.Intent
import android.os.IBinder
import android.service.notification.NotificationListenerService
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A notification listener that is a LifecycleOwner: created with the service, started once the
 * system binds it (or a command arrives), destroyed with it.
 */
abstract class NotificationListenerLifecycleService : NotificationListenerService(), LifecycleOwner {

    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        // ON_CREATE goes before super.onCreate and ON_DESTROY before super.onDestroy, so observers
        // see creation first and teardown before the service finishes.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        super.onCreate()
    }

    override fun onBind(intent: Intent?): IBinder? {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return super.onBind(intent)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Binding and a command both send ON_START; the registry ignores a move to the state it is
        // already in.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        return super.onStartCommand(intent, flags, startId)
    }

    override fun onDestroy() {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }
}
