package com.evbebex.cleaner.booster.ui.device;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.e_2;
import dagger.internal.r_2;
import dagger.internal.s_2;

import app.inject.c_2;

@e_2
@r_2
@s_2
public final class DeviceInfoViewModelFactory implements Factory<BatteryInfoViewModel> {
  private final c_2<Application> appProvider;

  private final c_2<BatteryInfoProvider> providerProvider;

  public DeviceInfoViewModelFactory(c_2<Application> appProvider,
      c_2<BatteryInfoProvider> providerProvider) {
    this.appProvider = appProvider;
    this.providerProvider = providerProvider;
  }

  public static DeviceInfoViewModelFactory create(c_2<Application> appProvider,
      c_2<BatteryInfoProvider> providerProvider) {
    return new DeviceInfoViewModelFactory(appProvider, providerProvider);
  }

  /**
   * The argument order follows the BatteryInfoViewModel constructor: the application first, then
   * the provider.
   */
  public static BatteryInfoViewModel newInstance(Application app,
      BatteryInfoProvider provider) {
    return new BatteryInfoViewModel(app, provider);
  }

  /**
   * Each call reads both providers and returns a new view model.
   */
  @Override
  public BatteryInfoViewModel get() {
    return newInstance(appProvider.get(), providerProvider.get());
  }
}
