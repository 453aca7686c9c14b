/*
 * Builds GpuInfoViewModel objects that need only the Application: get reads the provider and
 * newInstance calls the one-argument constructor.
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
public final class GpuInfoViewModelFactory implements Factory<GpuInfoViewModel> {
  /**
   * The only input, read once per get call.
   */
  private final Provider<Application> applicationProvider;

  public GpuInfoViewModelFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static GpuInfoViewModelFactory create(
      Provider<Application> applicationProvider) {
    return new GpuInfoViewModelFactory(applicationProvider);
  }

  public static GpuInfoViewModel newInstance(Application application) {
    return new GpuInfoViewModel(application);
  }

  /**
   * No instance is kept, so every call gives a new GpuInfoViewModel even when the Application is
   * the same.
   */
  @Override
  public GpuInfoViewModel get() {
    return newInstance(applicationProvider.get());
  }
}
