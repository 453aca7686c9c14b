package com.evbebex.cleaner.booster.domain;

import android.content.Context;

import app.inject.Provider;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Holds a Context provider instead of a Context, so each get() resolves the current Context.
 */
@e_2
@r_2
@s_2
public final class RunningAppObservableFactory implements h_2<RunnningAppObservable> {
  private final Provider<Context> contextProvider;

  public RunningAppObservableFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RunnningAppObservable get() {
    // The provider is queried on every call, so each RunnningAppObservable may see a different
    // Context instance.
    return newInstance(contextProvider.get());
  }

  public static RunningAppObservableFactory create(Provider<Context> contextProvider) {
    return new RunningAppObservableFactory(contextProvider);
  }

  public static RunnningAppObservable newInstance(Context context) {
    return new RunnningAppObservable(context);
  }
}
