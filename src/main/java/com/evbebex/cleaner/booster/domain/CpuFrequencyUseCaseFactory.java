/*
 * Gives Dagger a no-argument factory for CpuFrequencyUseCase; each get call returns a new object
 * because nothing caches it, and getInstance shares one factory.
 */
package com.evbebex.cleaner.booster.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CpuFrequencyUseCaseFactory implements Factory<CpuFrequencyUseCase> {
  @Override
  public CpuFrequencyUseCase get() {
    return newInstance();
  }

  public static CpuFrequencyUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CpuFrequencyUseCase newInstance() {
    return new CpuFrequencyUseCase();
  }

  /**
   * Loaded lazily on the first getInstance call, so class initialization creates the shared
   * factory exactly once.
   */
  private static final class InstanceHolder {
    private static final CpuFrequencyUseCaseFactory INSTANCE = new CpuFrequencyUseCaseFactory();
  }
}
