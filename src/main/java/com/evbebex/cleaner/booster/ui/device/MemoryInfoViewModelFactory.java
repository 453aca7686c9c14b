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
public final class MemoryInfoViewModelFactory implements Factory<DeviceInfoViewModel> {
  private final c_2<Application> appProvider;

  public MemoryInfoViewModelFactory(c_2<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static MemoryInfoViewModelFactory create(c_2<Application> appProvider) {
    return new MemoryInfoViewModelFactory(appProvider);
  }

  /**
   * Static path for callers that already hold the Application.
   */
  public static DeviceInfoViewModel newInstance(Application app) {
    return new DeviceInfoViewModel(app);
  }

  @Override
  public DeviceInfoViewModel get() {
    return newInstance(appProvider.get());
  }
}
