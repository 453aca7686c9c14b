/*
 * Produces InstalledAppUseCase objects for Dagger: get and the static newInstance both call the
 * no-argument constructor, while getInstance returns one lazily created factory.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class InstalledAppUseCaseFactory implements Factory<InstalledAppUseCase> {
  @Override
  public InstalledAppUseCase get() {
    return newInstance();
  }

  public static InstalledAppUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static InstalledAppUseCase newInstance() {
    return new InstalledAppUseCase();
  }

  /**
   * Lazy singleton: this class initializes only on first access.
   */
  private static final class InstanceHolder {
    private static final InstalledAppUseCaseFactory INSTANCE = new InstalledAppUseCaseFactory();
  }
}
