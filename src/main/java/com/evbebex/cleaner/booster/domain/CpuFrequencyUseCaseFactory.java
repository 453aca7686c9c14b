package com.evbebex.cleaner.booster.domain;

import dagger.internal.e_2;
import dagger.internal.h_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

/**
 * Unscoped provider. Each get() yields a separate CpuFrequencyUseCase, and callers must not expect
 * sharing.
 */
@e_2
@r_2
@s_2
public final class CpuFrequencyUseCaseFactory implements h_2<CpuFrequencyUseCase> {
  @Override
  public CpuFrequencyUseCase get() {
    return newInstance();
  }

  /**
   * Lazy singleton: InstanceHolder initialization runs once, on first access.
   */
  public static CpuFrequencyUseCaseFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static CpuFrequencyUseCase newInstance() {
    return new CpuFrequencyUseCase();
  }

  private static final class InstanceHolder {
    private static final CpuFrequencyUseCaseFactory INSTANCE = new CpuFrequencyUseCaseFactory();
  }
}
