/*
 * Fills the injectable fields of an ApkFilesFragment. injectMembers takes one
 * DispatchingAndroidInjector and one ViewModelProvider.Factory from the providers stored at
 * construction, and writes them into the fragment. The injector goes in through the DaggerFragment
 * helper, then the factory goes into the fragment's own field. create and the constructor build
 * the same object.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class ApkFilesFragmentMembersInjector implements MembersInjector<ApkFilesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ApkFilesFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<ApkFilesFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ApkFilesFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(ApkFilesFragment instance) {
    // Each call asks the provider again, so whether fragments share one instance depends only on
    // how that provider is scoped.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.appmanager.ApkFilesFragment.factory")
  public static void injectFactory(ApkFilesFragment instance, ViewModelProvider.Factory factory) {
    // The field must be reachable from this package, since it is written directly and not through
    // a setter.
    instance.factory = factory;
  }
}
