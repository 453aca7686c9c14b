/*
 * Sets a BoostSpeedFragment's injectable fields: the dispatching injector held by DaggerFragment
 * and the fragment's own ViewModelProvider.Factory. The constructor only keeps the two providers.
 * injectMembers takes one value from each per call and writes them. injectFactory can also be used
 * alone to set only the factory field.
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
public final class BoostSpeedFragmentMembersInjector implements MembersInjector<BoostSpeedFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * Resolved during injectMembers, not at construction.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoostSpeedFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BoostSpeedFragment instance) {
    // Handing the DispatchingAndroidInjector to DaggerFragment_MembersInjector.injectAndroidInjector comes before setting factory; keep
    // superclass members first.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Gives the same result as the constructor.
   */
  public static MembersInjector<BoostSpeedFragment> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoostSpeedFragmentMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.boost.BoostSpeedFragment.factory")
  public static void injectFactory(BoostSpeedFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
