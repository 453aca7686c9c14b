package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Dagger-style provider with no dependencies. Every get() builds a new InstalledAppsLoader instead
 * of reusing one.
 */
@e_2
@r_2
@s_2
public final class InstalledAppsLoaderFactory implements h_2<InstalledAppsLoader> {
  @Override
  public InstalledAppsLoader get() {
    return newInstance();
  }

  /**
   * Holder idiom: the JVM creates the single factory on first call, once.
   */
  public static InstalledAppsLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InstalledAppsLoader newInstance() {
    return new InstalledAppsLoader();
  }

  private static final class InstanceHolder {
    private static final InstalledAppsLoaderFactory INSTANCE = new InstalledAppsLoaderFactory();
  }
}
