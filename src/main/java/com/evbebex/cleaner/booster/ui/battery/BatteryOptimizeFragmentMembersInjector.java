/*
 * Fills the two injectable fields of a BatteryOptimizeFragment. The first is the dispatching
 * injector that its DaggerFragment superclass holds, and the second is the fragment's own
 * ViewModelProvider.Factory. Both providers are stored at construction and queried once each per
 * injectMembers call. injectFactory is public and static, so it can set the factory field without
 * the rest of the injection.
 */
package com.evbebex.cleaner.booster.ui.battery;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BatteryOptimizeFragmentMembersInjector implements MembersInjector<BatteryOptimizeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Kept as a provider so the factory is obtained when a fragment is injected, not when this
   * object is created.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BatteryOptimizeFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BatteryOptimizeFragment instance) {
    // The DispatchingAndroidInjector goes to DaggerFragment_MembersInjector.injectAndroidInjector before factory is assigned; keep superclass
    // members first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Same outcome as the public constructor.
   */
  public static MembersInjector<BatteryOptimizeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BatteryOptimizeFragmentMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.battery.BatteryOptimizeFragment.factory")
  public static void injectFactory(BatteryOptimizeFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
