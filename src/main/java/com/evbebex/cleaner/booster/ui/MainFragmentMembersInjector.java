package com.evbebex.cleaner.booster.ui;

import androidx.lifecycle.ViewModelProvider;

import component.MembersInjector;

import app.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.i_2;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.e_2;

@e_2
@dagger.internal.r_2
public final class MainFragmentMembersInjector implements MembersInjector<MainFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MainFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MainFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MainFragment instance) {
    i_2.c(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.MainFragment.factory")
  public static void injectFactory(MainFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
