/*
 * Fills the injectable fields of a OneTapFragment. injectMembers pulls a
 * DispatchingAndroidInjector and a ViewModelProvider.Factory from the two stored providers and
 * writes each into the fragment. The first goes through the DaggerFragment base-class injector,
 * and the second goes through injectFactory, which assigns the fragment's factory field directly.
 * Both providers are read on every injectMembers call, so their own scoping decides whether
 * instances are shared.
 */
package com.evbebex.cleaner.booster.ui.onetap;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OneTapFragmentMembersInjector implements MembersInjector<OneTapFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public OneTapFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(OneTapFragment instance) {
    // The base-class field is set before the subclass field, following superclass-first injection
    // order, and both values are fetched from their providers on this call.
    dagger.android.support.DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<OneTapFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new OneTapFragmentMembersInjector(androidInjectorProvider, factoryProvider);}

  /**
   * This is static, so it can be called without an injector instance. It does a plain field write,
   * so the factory field must stay visible from this package.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.onetap.OneTapFragment.factory")
  public static void injectFactory(OneTapFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
