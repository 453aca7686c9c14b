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
public final class BatteryInfoProviderFactory implements Factory<BatteryInfoProvider> {
  private final c_2<Application> appProvider;

  public BatteryInfoProviderFactory(c_2<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static BatteryInfoProviderFactory create(c_2<Application> appProvider) {
    return new BatteryInfoProviderFactory(appProvider);
  }

  /**
   * Static path for callers that already hold the Application.
   */
  public static BatteryInfoProvider newInstance(Application app) {
    return new BatteryInfoProvider(app);
  }

  @Override
  public BatteryInfoProvider get() {
    return newInstance(appProvider.get());
  }
}
