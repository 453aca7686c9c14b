/*
 * Builds BatteryInfoViewModel objects, not a DeviceInfoViewModel, from the Application and a
 * BatteryInfoProvider: get reads both providers and newInstance passes them to the
 * BatteryInfoViewModel constructor, application first.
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
public final class DeviceInfoViewModelFactory implements Factory<BatteryInfoViewModel> {
  private final Provider<Application> appProvider;

  /**
   * Source of the BatteryInfoProvider; BatteryInfoProviderFactory in this package is one factory
   * that builds that type from the Application.
   */
  private final Provider<BatteryInfoProvider> providerProvider;

  public DeviceInfoViewModelFactory(Provider<Application> appProvider,
      Provider<BatteryInfoProvider> providerProvider) {
    this.appProvider = appProvider;
    this.providerProvider = providerProvider;
  }

  public static DeviceInfoViewModelFactory create(Provider<Application> appProvider,
      Provider<BatteryInfoProvider> providerProvider) {
    return new DeviceInfoViewModelFactory(appProvider, providerProvider);
  }

  public static BatteryInfoViewModel newInstance(Application app,
      BatteryInfoProvider provider) {
    return new BatteryInfoViewModel(app, provider);
  }

  /**
   * A fresh view model per call; this class holds no instance.
   */
  @Override
  public BatteryInfoViewModel get() {
    return newInstance(appProvider.get(), providerProvider.get());
  }
}
