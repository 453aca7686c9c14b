/*
 * Builds RunnningAppObservable objects for Dagger from an injected Context: get asks
 * contextProvider for a Context and passes it to newInstance, so each call makes a new observable.
 */
package com.evbebex.cleaner.booster.domain;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RunningAppObservableFactory implements Factory<RunnningAppObservable> {
  /**
   * Kept as a Provider, so the Context is fetched at each get call rather than when the factory is
   * built.
   */
  private final Provider<Context> contextProvider;

  public RunningAppObservableFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RunnningAppObservable get() {
    return newInstance(contextProvider.get());
  }

  /**
   * Static alternative to the constructor; wraps the given provider in a new factory.
   */
  public static RunningAppObservableFactory create(Provider<Context> contextProvider) {
    return new RunningAppObservableFactory(contextProvider);
  }

  public static RunnningAppObservable newInstance(Context context) {
    return new RunnningAppObservable(context);
  }
}
