/*
 * Builds CpuInfoViewModel objects from the Application and a CpuFrequencyUseCase: get pulls one
 * value from each provider and passes them to newInstance, which calls the constructor in
 * application, use-case order.
 */
package com.evbebex.cleaner.booster.ui.device;

import android.app.Application;

import com.evbebex.cleaner.booster.domain.CpuFrequencyUseCase;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CpuInfoViewModelFactory implements Factory<CpuInfoViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Supplies the CpuFrequencyUseCase given to each new view model.
   */
  private final Provider<CpuFrequencyUseCase> cpuCoreUseCaseProvider;

  public CpuInfoViewModelFactory(Provider<Application> applicationProvider,
      Provider<CpuFrequencyUseCase> cpuCoreUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.cpuCoreUseCaseProvider = cpuCoreUseCaseProvider;
  }

  public static CpuInfoViewModelFactory create(Provider<Application> applicationProvider,
      Provider<CpuFrequencyUseCase> cpuCoreUseCaseProvider) {
    return new CpuInfoViewModelFactory(applicationProvider, cpuCoreUseCaseProvider);
  }

  /**
   * Static so callers already holding the two objects can build a view model without providers.
   */
  public static CpuInfoViewModel newInstance(Application application,
      CpuFrequencyUseCase cpuCoreUseCase) {
    return new CpuInfoViewModel(application, cpuCoreUseCase);
  }

  /**
   * Each call builds a new CpuInfoViewModel; this class keeps no instance.
   */
  @Override
  public CpuInfoViewModel get() {
    return newInstance(applicationProvider.get(), cpuCoreUseCaseProvider.get());
  }
}
