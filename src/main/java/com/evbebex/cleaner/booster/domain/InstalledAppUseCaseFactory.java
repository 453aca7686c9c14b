package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Unscoped provider. Each get() constructs a new InstalledAppUseCase, never a cached one.
 */
@e_2
@r_2
@s_2
public final class InstalledAppUseCaseFactory implements h_2<InstalledAppUseCase> {
  @Override
  public InstalledAppUseCase get() {
    return newInstance();
  }

  /**
   * Lazy singleton built by InstanceHolder class initialization on first call.
   */
  public static InstalledAppUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InstalledAppUseCase newInstance() {
    return new InstalledAppUseCase();
  }

  private static final class InstanceHolder {
    private static final InstalledAppUseCaseFactory INSTANCE = new InstalledAppUseCaseFactory();
  }
}
