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
public final class GpuInfoViewModelFactory implements Factory<GpuInfoViewModel> {
  private final c_2<Application> applicationProvider;

  public GpuInfoViewModelFactory(c_2<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static GpuInfoViewModelFactory create(
      c_2<Application> applicationProvider) {
    return new GpuInfoViewModelFactory(applicationProvider);
  }

  /**
   * Static path for callers that already hold the Application.
   */
  public static GpuInfoViewModel newInstance(Application application) {
    return new GpuInfoViewModel(application);
  }

  @Override
  public GpuInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
