/*
 * Sets the injectable fields of a BoostActivity once it exists. These are the dispatching injector
 * declared in DaggerAppCompatActivity and the activity's own ViewModelProvider.Factory. Each
 * injectMembers call draws one value from each stored provider and assigns them.
 */
package com.evbebex.cleaner.booster.ui.boost;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BoostActivityMembersInjector implements MembersInjector<BoostActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

  /**
   * No get happens in the constructor; the factory is fetched during injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BoostActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.injectorProvider = injectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(BoostActivity instance) {
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, injectorProvider.get());
    // Follows the inherited injector field, so superclass state is set before the subclass's
    // field.
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<BoostActivity> create(
      Provider<DispatchingAndroidInjector<Object>> injectorProvider, Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BoostActivityMembersInjector(injectorProvider, factoryProvider);
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.boost.BoostActivity.factory")
  public static void injectFactory(BoostActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
