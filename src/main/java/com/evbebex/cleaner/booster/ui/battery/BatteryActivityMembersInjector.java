/*
 * Sets the injectable fields of an already built BatteryActivity. These are the dispatching
 * injector inherited from DaggerAppCompatActivity and the activity's own
 * ViewModelProvider.Factory. Each injectMembers call asks both stored providers for one value and
 * writes them in.
 */
package com.evbebex.cleaner.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BatteryActivityMembersInjector implements MembersInjector<BatteryActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Stays unresolved until injectMembers runs, so building this injector creates no factory.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BatteryActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BatteryActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    // Runs after the inherited field, so supertype fields are filled before the subclass's own.
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<BatteryActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BatteryActivityMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.battery.BatteryActivity.factory")
  public static void injectFactory(BatteryActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
