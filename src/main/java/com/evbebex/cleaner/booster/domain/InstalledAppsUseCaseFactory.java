package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Unscoped provider. Each get() constructs a new InstalledAppsUseCase, never a cached one.
 */
@e_2
@r_2
@s_2
public final class InstalledAppsUseCaseFactory implements h_2<InstalledAppsUseCase> {
  @Override
  public InstalledAppsUseCase get() {
    return newInstance();
  }

  /**
   * Lazy singleton built by InstanceHolder class initialization on first call.
   */
  public static InstalledAppsUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InstalledAppsUseCase newInstance() {
    return new InstalledAppsUseCase();
  }

  private static final class InstanceHolder {
    private static final InstalledAppsUseCaseFactory INSTANCE = new InstalledAppsUseCaseFactory();
  }
}
