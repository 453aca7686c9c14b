/*
 * Builds OneTapViewModel instances from a RunningAppLoader and the Application. get() reads both
 * providers and hands the values to newInstance, which calls the constructor with the loader first
 * and the Application second. create wraps two providers in a new factory. Nothing is cached here,
 * so each get() call produces a new view model.
 */
package com.evbebex.cleaner.booster.ui.onetap;

import android.app.Application;

import com.evbebex.cleaner.booster.domain.RunningAppLoader;

import javax.inject.Provider;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class OneTapViewModelFactory implements Factory<OneTapViewModel> {
  private final Provider<RunningAppLoader> useCaseProvider;

  private final Provider<Application> applicationProvider;

  public OneTapViewModelFactory(Provider<RunningAppLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public OneTapViewModel get() {
    // Providers are read in constructor-argument order, and if either throws, no view model is
    // made.
    return newInstance(useCaseProvider.get(), applicationProvider.get());
  }

  public static OneTapViewModelFactory create(Provider<RunningAppLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    return new OneTapViewModelFactory(useCaseProvider, applicationProvider);
  }

  /**
   * Builds the view model from values that are already resolved, without going through the
   * providers.
   */
  public static OneTapViewModel newInstance(RunningAppLoader useCase, Application application) {
    return new OneTapViewModel(useCase, application);
  }
}
