package com.evbebex.cleaner.booster.ui.device;

import android.app.Application;

import com.evbebex.cleaner.booster.domain.CpuFrequencyUseCase;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import app.inject.c_2;

@e_2
@r_2
@s_2
public final class CpuInfoViewModelFactory implements Factory<CpuInfoViewModel> {
  private final c_2<Application> applicationProvider;

  /**
   * The name speaks of CPU cores, but the type is CpuFrequencyUseCase, and it is passed straight
   * to the constructor.
   */
  private final c_2<CpuFrequencyUseCase> cpuCoreUseCaseProvider;

  public CpuInfoViewModelFactory(c_2<Application> applicationProvider,
      c_2<CpuFrequencyUseCase> cpuCoreUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.cpuCoreUseCaseProvider = cpuCoreUseCaseProvider;
  }

  public static CpuInfoViewModelFactory create(c_2<Application> applicationProvider,
      c_2<CpuFrequencyUseCase> cpuCoreUseCaseProvider) {
    return new CpuInfoViewModelFactory(applicationProvider, cpuCoreUseCaseProvider);
  }

  public static CpuInfoViewModel newInstance(Application application,
      CpuFrequencyUseCase cpuCoreUseCase) {
    return new CpuInfoViewModel(application, cpuCoreUseCase);
  }

  @Override
  public CpuInfoViewModel get() {
    return newInstance(applicationProvider.get(), cpuCoreUseCaseProvider.get());
  }
}
