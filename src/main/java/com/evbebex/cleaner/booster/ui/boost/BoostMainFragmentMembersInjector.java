/*
 * Sets a BoostMainFragment's two injectable fields: the dispatching injector held by
 * DaggerFragment and the fragment's own ViewModelProvider.Factory. The constructor just keeps the
 * providers. Values come from one get per provider on each injectMembers call. injectFactory stays
 * usable alone for setting only the factory field.
 */
package com.evbebex.cleaner.booster.ui.boost;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BoostMainFragmentMembersInjector implements MembersInjector<BoostMainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Only consulted at injection time, not when this injector is built.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoostMainFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BoostMainFragment instance) {
    // The DispatchingAndroidInjector goes to DaggerFragment_MembersInjector.injectAndroidInjector before factory is set, so superclass members
    // come first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor.
   */
  public static MembersInjector<BoostMainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoostMainFragmentMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.boost.BoostMainFragment.factory")
  public static void injectFactory(BoostMainFragment instance, ViewModelProvider.Factory factory) {
    // Plain field write, needing package access to BoostMainFragment.factory. Repeated calls
    // replace the earlier value.
    instance.factory = factory;
  }
}
