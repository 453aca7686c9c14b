/*
 * Sets a BatteryMainFragment's injectable fields: the dispatching injector kept by its
 * DaggerFragment superclass and the fragment's own ViewModelProvider.Factory. The constructor only
 * stores the two providers. Values are fetched inside injectMembers, one get per provider per
 * call. injectFactory can also be called on its own to set just the factory field, leaving the
 * superclass untouched.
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
public final class BatteryMainFragmentMembersInjector implements MembersInjector<BatteryMainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Read only at injection time, never when this injector is built.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BatteryMainFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BatteryMainFragment instance) {
    // The DispatchingAndroidInjector is passed to DaggerFragment_MembersInjector.injectAndroidInjector before factory is set, so superclass
    // members come first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Gives the same result as calling the constructor directly.
   */
  public static MembersInjector<BatteryMainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BatteryMainFragmentMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.battery.BatteryMainFragment.factory")
  public static void injectFactory(BatteryMainFragment instance, ViewModelProvider.Factory factory) {
    // Plain field write, so BatteryMainFragment.factory must be visible in this package. A later
    // call overwrites the earlier value.
    instance.factory = factory;
  }
}
