/*
 * Builds BoostViewModel instances from a RunningAppLoader and the Application. get takes one value
 * from each provider and passes them to newInstance. newInstance calls the constructor with the
 * use case first, then the application.
 */
package com.evbebex.cleaner.booster.ui.boost;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@ScopeMetadata
@dagger.internal.QualifierMetadata
public final class BoostViewModelFactory implements Factory<BoostViewModel> {
  /**
   * Asked again on every get call; nothing is cached in this class.
   */
  private final Provider<com.evbebex.cleaner.booster.domain.RunningAppLoader> useCaseProvider;

  private final Provider<Application> applicationProvider;

  public BoostViewModelFactory(Provider<com.evbebex.cleaner.booster.domain.RunningAppLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BoostViewModelFactory create(
      Provider<com.evbebex.cleaner.booster.domain.RunningAppLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    return new BoostViewModelFactory(useCaseProvider, applicationProvider);
  }

  /**
   * Each call constructs a new BoostViewModel, so instances are never shared between calls.
   */
  public static BoostViewModel newInstance(com.evbebex.cleaner.booster.domain.RunningAppLoader useCase,
      Application application) {
    return new BoostViewModel(useCase, application);
  }

  @Override
  public BoostViewModel get() {
    return newInstance(useCaseProvider.get(), applicationProvider.get());
  }
}
