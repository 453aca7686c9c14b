/*
 * Builds a DeviceInfoViewModel from the Application: get reads the single provider and newInstance
 * calls the DeviceInfoViewModel constructor with it.
 */
package com.evbebex.cleaner.booster.ui.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class MemoryInfoViewModelFactory implements Factory<DeviceInfoViewModel> {
  private final Provider<Application> appProvider;

  public MemoryInfoViewModelFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MemoryInfoViewModelFactory create(Provider<Application> appProvider) {
    return new MemoryInfoViewModelFactory(appProvider);
  }

  /**
   * Static so code that already holds the Application can build the view model without a provider.
   */
  public static DeviceInfoViewModel newInstance(Application app) {
    return new DeviceInfoViewModel(app);
  }

  /**
   * Each call makes a new DeviceInfoViewModel; nothing is cached here.
   */
  @Override
  public DeviceInfoViewModel get() {
    return newInstance(appProvider.get());
  }
}
