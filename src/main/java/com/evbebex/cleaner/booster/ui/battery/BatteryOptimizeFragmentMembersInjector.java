package com.evbebex.cleaner.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.i_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;

/**
 * Sets BatteryOptimizeFragment's injected fields. Both providers are read on every injectMembers
 * call instead of being cached.
 */
@e_2
@dagger.internal.r_2
public final class BatteryOptimizeFragmentMembersInjector implements MembersInjector<BatteryOptimizeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BatteryOptimizeFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BatteryOptimizeFragment instance) {
    // The DispatchingAndroidInjector goes to i_2.c before factory is assigned; keep superclass
    // members first.
    i_2.c(instance, injectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<BatteryOptimizeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BatteryOptimizeFragmentMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.battery.BatteryOptimizeFragment.factory")
  public static void injectFactory(BatteryOptimizeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
