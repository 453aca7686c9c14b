/*
 * Creates InstalledAppsLoader instances for Dagger with no dependencies; the factory holds no
 * state, so getInstance can share a single copy.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InstalledAppsLoaderFactory implements Factory<InstalledAppsLoader> {
  @Override
  public InstalledAppsLoader get() {
    return newInstance();
  }

  public static InstalledAppsLoaderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Reached through get or called directly; returns a new loader each time.
   */
  public static InstalledAppsLoader newInstance() {
    return new InstalledAppsLoader();
  }

  private static final class InstanceHolder {
    private static final InstalledAppsLoaderFactory INSTANCE = new InstalledAppsLoaderFactory();
  }
}
