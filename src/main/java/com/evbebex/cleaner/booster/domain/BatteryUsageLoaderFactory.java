package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Unscoped provider. Each get() yields a separate BatteryUsageLoader, and callers must not expect
 * sharing.
 */
@e_2
@r_2
@s_2
public final class BatteryUsageLoaderFactory implements h_2<BatteryUsageLoader> {
  @Override
  public BatteryUsageLoader get() {
    return newInstance();
  }

  /**
   * Lazy singleton: InstanceHolder initialization runs once, on first access.
   */
  public static BatteryUsageLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BatteryUsageLoader newInstance() {
    return new BatteryUsageLoader();
  }

  private static final class InstanceHolder {
    private static final BatteryUsageLoaderFactory INSTANCE = new BatteryUsageLoaderFactory();
  }
}
