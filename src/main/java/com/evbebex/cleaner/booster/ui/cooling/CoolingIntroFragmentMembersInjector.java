/*
 * Fills a CoolingIntroFragment's injected fields from two providers. The Android injector goes
 * into the base class's field through DaggerFragment's own injector, and the view model factory is
 * written straight into the fragment's factory field. create and the constructor only store the
 * providers. Nothing is read from them until injectMembers runs, once for each fragment instance.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class CoolingIntroFragmentMembersInjector implements MembersInjector<CoolingIntroFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CoolingIntroFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * Same as calling the constructor, with no caching, so each call yields a new injector.
   */
  public static MembersInjector<CoolingIntroFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CoolingIntroFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  /**
   * Both providers are read again on every call. A null provider given to create fails only here.
   */
  @Override
  public void injectMembers(CoolingIntroFragment instance) {
    // The base class's field is set first, then this class's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The string must name the real field. The field factory must stay non-private because this
   * class assigns it directly.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.cooling.CoolingIntroFragment.factory")
  public static void injectFactory(CoolingIntroFragment instance, ViewModelProvider.Factory factory) {
    // There is no null check, so a null from the provider is stored. Kotlin then treats the
    // lateinit property as uninitialized when it is read.
    instance.factory = factory;
  }
}
