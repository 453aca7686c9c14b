package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Unscoped provider. Each get() constructs a new RunningAppLoader, never a cached one.
 */
@e_2
@r_2
@s_2
public final class RunningAppLoaderFactory implements h_2<RunningAppLoader> {
  @Override
  public RunningAppLoader get() {
    return newInstance();
  }

  /**
   * Lazy singleton built by InstanceHolder class initialization on first call.
   */
  public static RunningAppLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static RunningAppLoader newInstance() {
    return new RunningAppLoader();
  }

  private static final class InstanceHolder {
    private static final RunningAppLoaderFactory INSTANCE = new RunningAppLoaderFactory();
  }
}
