/*
 * A transformer that observes its owner's lifecycle. A CompletableSubject completes once the owner
 * reaches DESTROYED, and takeUntil on it ends each composed stream. The same instance can be
 * composed onto several streams, and all of them end together.
 */
package com.evbebex.cleaner.booster.rx

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.subjects.CompletableSubject

/**
 * Binds a stream to a lifecycle owner: it ends, and its subscription is disposed, when the owner is
 * destroyed. Live_LifecycleAdapter delivers the owner's state changes.
 */
class Live<T> private constructor(private val owner: LifecycleOwner) : ObservableTransformer<T, T>, LifecycleObserver {

    private val destroyed = CompletableSubject.create()

    override fun apply(upstream: Observable<T>): ObservableSource<T> {
        // Registering the same observer again is ignored by LifecycleRegistry, so repeated apply
        // calls add no extra callbacks.
        owner.lifecycle.addObserver(this)
        return upstream.takeUntil(destroyed.toObservable<Unit>())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_ANY)
    internal fun onStateChange() {
        // Called on every event; only DESTROYED completes the subject, which ends the streams and
        // unhooks this observer.
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) {
            owner.lifecycle.removeObserver(this)
            destroyed.onComplete()
        }
    }

    companion object {
        fun <T> bindLifecycle(owner: LifecycleOwner): ObservableTransformer<T, T> = Live(owner)
    }
}
