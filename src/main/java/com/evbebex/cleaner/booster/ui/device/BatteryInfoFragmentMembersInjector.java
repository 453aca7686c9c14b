package com.evbebex.cleaner.booster.ui.device;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.i_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import app.inject.c_2;

import app.codec4.g_2;

@e_2
@r_2
public final class BatteryInfoFragmentMembersInjector implements g_2<BatteryInfoFragment> {
  private final c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final c_2<ViewModelProvider.Factory> factoryProvider;

  public BatteryInfoFragmentMembersInjector(c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      c_2<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static g_2<BatteryInfoFragment> create(
      c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      c_2<ViewModelProvider.Factory> factoryProvider) {
    return new BatteryInfoFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  /**
   * Both providers are read again on every call. A null provider given to create fails only here.
   */
  @Override
  public void a(BatteryInfoFragment instance) {
    i_2.c(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The string must name the real field. The field factory must stay non-private because this
   * class assigns it directly.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.device.BatteryInfoFragment.factory")
  public static void injectFactory(BatteryInfoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
