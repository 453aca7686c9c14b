/*
 * Supplies RunningAppLoader objects to Dagger: get delegates to newInstance, which calls the
 * no-argument constructor, and getInstance returns one shared factory.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RunningAppLoaderFactory implements Factory<RunningAppLoader> {
  @Override
  public RunningAppLoader get() {
    return newInstance();
  }

  public static RunningAppLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RunningAppLoader newInstance() {
    return new RunningAppLoader();
  }

  /**
   * Initialized by the JVM only when getInstance first runs, giving a thread-safe lazy singleton.
   */
  private static final class InstanceHolder {
    private static final RunningAppLoaderFactory INSTANCE = new RunningAppLoaderFactory();
  }
}
