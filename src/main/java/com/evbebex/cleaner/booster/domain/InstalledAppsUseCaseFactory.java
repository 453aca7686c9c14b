/*
 * Hands Dagger new InstalledAppsUseCase objects on every get call; the factory needs no inputs, so
 * one instance, returned by getInstance, serves all callers.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InstalledAppsUseCaseFactory implements Factory<InstalledAppsUseCase> {
  @Override
  public InstalledAppsUseCase get() {
    return newInstance();
  }

  public static InstalledAppsUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InstalledAppsUseCase newInstance() {
    return new InstalledAppsUseCase();
  }

  /**
   * The JVM builds INSTANCE on first use of this holder class, so getInstance needs no locking.
   */
  private static final class InstanceHolder {
    private static final InstalledAppsUseCaseFactory INSTANCE = new InstalledAppsUseCaseFactory();
  }
}
