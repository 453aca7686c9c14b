/*
 * Routes lifecycle events to the Live receiver: only dispatches with onAny set trigger a call, and
 * every other event passes through without effect.
 */
package com.evbebex.cleaner.booster.rx;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/** Generated adapter that calls onStateChange$app_release for ON_ANY dispatches. */
public class Live_LifecycleAdapter implements GeneratedAdapter {
  final Live receiver;

  Live_LifecycleAdapter(Live receiver) {
    this.receiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      // With no logger the call always happens; otherwise approveCall decides, which keeps the
      // same method from running twice for one event.
      if (!hasLogger || logger.approveCall("onStateChange$app_release", 1)) {
        receiver.onStateChange$app_release();
      }
      return;
    }
  }
}
