package com.evbebex.cleaner.booster.ui.cooling;

import android.app.Application;

import com.evbebex.cleaner.booster.domain.RunningAppLoader;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import app.inject.c_2;

@e_2
@r_2
@s_2
public final class CoolingViewModelFactory implements Factory<CoolingViewModel> {
  private final c_2<RunningAppLoader> useCaseProvider;

  private final c_2<Application> applicationProvider;

  public CoolingViewModelFactory(c_2<RunningAppLoader> useCaseProvider,
      c_2<Application> applicationProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CoolingViewModelFactory create(c_2<RunningAppLoader> useCaseProvider,
      c_2<Application> applicationProvider) {
    return new CoolingViewModelFactory(useCaseProvider, applicationProvider);
  }

  /**
   * This is static so that callers who already hold both dependencies need no providers. The
   * argument order follows the constructor.
   */
  public static CoolingViewModel newInstance(RunningAppLoader useCase, Application application) {
    return new CoolingViewModel(useCase, application);
  }

  @Override
  public CoolingViewModel get() {
    return newInstance(useCaseProvider.get(), applicationProvider.get());
  }
}
