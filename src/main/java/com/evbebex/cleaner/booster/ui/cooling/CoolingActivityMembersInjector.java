package com.evbebex.cleaner.booster.ui.cooling;

import androidx.lifecycle.ViewModelProvider;

import dagger.android.DispatchingAndroidInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;
import dagger.internal.r_2;

import app.inject.c_2;

import app.codec4.g_2;

@e_2
@r_2
public final class CoolingActivityMembersInjector implements g_2<CoolingActivity> {
  private final c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final c_2<ViewModelProvider.Factory> factoryProvider;

  public CoolingActivityMembersInjector(c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      c_2<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static g_2<CoolingActivity> create(
      c_2<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      c_2<ViewModelProvider.Factory> factoryProvider) {
    return new CoolingActivityMembersInjector(androidInjectorProvider, factoryProvider);
  }

  /**
   * Both providers are read again on every call. A null provider given to create fails only here.
   */
  @Override
  public void a(CoolingActivity instance) {
    dagger.android.support.c_2.c(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * The string must name the real field. The field factory must stay non-private because this
   * class assigns it directly.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.cooling.CoolingActivity.factory")
  public static void injectFactory(CoolingActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
