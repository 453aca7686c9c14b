/*
 * Injects a CpuTempFragment using a dispatching Android injector and a ViewModelProvider.Factory,
 * both pulled from providers held since construction. injectMembers sets the DaggerFragment
 * base-class injector first and then the fragment's own factory field. Because get() runs on every
 * injection, a fragment that is recreated and injected again receives whatever the providers
 * return at that time.
 */
package com.evbebex.cleaner.booster.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class CpuChartFragmentMembersInjector implements MembersInjector<CpuTempFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public CpuChartFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<CpuTempFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new CpuChartFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(CpuTempFragment instance) {
    // Base-class field first; the fragment's factory is assigned only after the superclass
    // injector is in place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.CpuTempFragment.factory")
  public static void injectFactory(CpuTempFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
