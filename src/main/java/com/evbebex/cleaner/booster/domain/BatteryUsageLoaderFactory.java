/*
 * Supplies BatteryUsageLoader objects to Dagger: get and newInstance each build a fresh loader
 * with no arguments, while getInstance hands out one shared, stateless factory.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BatteryUsageLoaderFactory implements Factory<BatteryUsageLoader> {
  @Override
  public BatteryUsageLoader get() {
    return newInstance();
  }

  public static BatteryUsageLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static BatteryUsageLoader newInstance() {
    return new BatteryUsageLoader();
  }

  /**
   * Holder idiom: the JVM initializes this nested class, and so INSTANCE, only when getInstance
   * first reads it, which makes creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final BatteryUsageLoaderFactory INSTANCE = new BatteryUsageLoaderFactory();
  }
}
