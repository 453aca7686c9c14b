/*
 * Fills a BoostSpeedFragmentImplN's injectable fields. These are the dispatching injector that its
 * DaggerFragment superclass keeps and the fragment's own ViewModelProvider.Factory. The providers
 * are stored by the constructor and each is asked once per injectMembers call. Because
 * injectFactory is public and static, the factory field can be set without running the rest of the
 * injection.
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
public final class BoostSpeedFragmentImplNMembersInjector implements MembersInjector<BoostSpeedFragmentImplN> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * A provider rather than a value, so the factory is fetched when a fragment is injected.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoostSpeedFragmentImplNMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BoostSpeedFragmentImplN instance) {
    // The DispatchingAndroidInjector is passed to DaggerFragment_MembersInjector.injectAndroidInjector first and factory is set afterwards, so
    // superclass members are ready before this class's own.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Produces the same injector as the constructor.
   */
  public static MembersInjector<BoostSpeedFragmentImplN> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoostSpeedFragmentImplNMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.boost.BoostSpeedFragmentImplN.factory")
  public static void injectFactory(BoostSpeedFragmentImplN instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
