/*
 * Builds a CoolingViewModel from a RunningAppLoader and the Application: get reads both providers
 * and hands them to newInstance, which calls the constructor directly.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import android.app.Application;

import com.evbebex.cleaner.booster.domain.RunningAppLoader;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CoolingViewModelFactory implements Factory<CoolingViewModel> {
  private final Provider<RunningAppLoader> useCaseProvider;

  private final Provider<Application> applicationProvider;

  public CoolingViewModelFactory(Provider<RunningAppLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  public static CoolingViewModelFactory create(Provider<RunningAppLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    return new CoolingViewModelFactory(useCaseProvider, applicationProvider);
  }

  /**
   * Argument order here matches the CoolingViewModel constructor: loader first, application
   * second.
   */
  public static CoolingViewModel newInstance(RunningAppLoader useCase, Application application) {
    return new CoolingViewModel(useCase, application);
  }

  /**
   * Not cached: two calls give two CoolingViewModel objects, even when the providers return the
   * same loader and application.
   */
  @Override
  public CoolingViewModel get() {
    return newInstance(useCaseProvider.get(), applicationProvider.get());
  }
}
