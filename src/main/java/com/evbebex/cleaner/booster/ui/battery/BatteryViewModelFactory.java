/*
 * Builds BatteryViewModel instances from a BatteryUsageLoader and the Application. get pulls one
 * value from each provider and passes them to newInstance. newInstance calls the constructor with
 * the use case first and the application second.
 */
package com.evbebex.cleaner.booster.ui.battery;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@ScopeMetadata
@dagger.internal.QualifierMetadata
public final class BatteryViewModelFactory implements Factory<BatteryViewModel> {
  /**
   * Resolved again on each get call rather than cached here.
   */
  private final Provider<com.evbebex.cleaner.booster.domain.BatteryUsageLoader> useCaseProvider;

  private final Provider<Application> applicationProvider;

  public BatteryViewModelFactory(Provider<com.evbebex.cleaner.booster.domain.BatteryUsageLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    this.useCaseProvider = useCaseProvider;
    this.applicationProvider = applicationProvider;
  }

  public static BatteryViewModelFactory create(
      Provider<com.evbebex.cleaner.booster.domain.BatteryUsageLoader> useCaseProvider,
      Provider<Application> applicationProvider) {
    return new BatteryViewModelFactory(useCaseProvider, applicationProvider);
  }

  /**
   * Every call constructs a new BatteryViewModel, so no instance is shared between calls.
   */
  public static BatteryViewModel newInstance(com.evbebex.cleaner.booster.domain.BatteryUsageLoader useCase,
      Application application) {
    return new BatteryViewModel(useCase, application);
  }

  @Override
  public BatteryViewModel get() {
    return newInstance(useCaseProvider.get(), applicationProvider.get());
  }
}
