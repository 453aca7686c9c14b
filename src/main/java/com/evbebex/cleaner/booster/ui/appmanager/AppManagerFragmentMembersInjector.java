/*
 * Gives an AppManagerFragment its dependencies. On each injectMembers call it pulls an android
 * injector and a view-model factory from its providers. The injector is set via the DaggerFragment
 * helper and the factory is written into the fragment's factory field.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class AppManagerFragmentMembersInjector implements MembersInjector<AppManagerFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AppManagerFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AppManagerFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AppManagerFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AppManagerFragment instance) {
    // The DaggerFragment base needs this injector in place so that child fragments of this
    // fragment can be injected through it.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.appmanager.AppManagerFragment.factory")
  public static void injectFactory(AppManagerFragment instance, ViewModelProvider.Factory factory) {
    // Plain field write with no null check; whatever the provider returned is stored as is.
    instance.factory = factory;
  }
}
