/*
 * Creates BatteryInfoProvider objects from the Application: get reads the application provider and
 * passes the result to newInstance, which calls the constructor.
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
public final class BatteryInfoProviderFactory implements Factory<BatteryInfoProvider> {
  private final Provider<Application> appProvider;

  public BatteryInfoProviderFactory(Provider<Application> appProvider) {
    this.appProvider = appProvider;
  }

  public static BatteryInfoProviderFactory create(Provider<Application> appProvider) {
    return new BatteryInfoProviderFactory(appProvider);
  }

  public static BatteryInfoProvider newInstance(Application app) {
    return new BatteryInfoProvider(app);
  }

  /**
   * No caching here, so each call yields a separate BatteryInfoProvider; any sharing has to come
   * from a scoped binding around this factory.
   */
  @Override
  public BatteryInfoProvider get() {
    return newInstance(appProvider.get());
  }
}
