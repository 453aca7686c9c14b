/*
 * Injects an AppManagerActivity. injectMembers resolves a DispatchingAndroidInjector and a
 * ViewModelProvider.Factory from its two providers. It passes the injector to the
 * DaggerAppCompatActivity helper and stores the factory in the activity's factory field.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class AppManagerActivityMembersInjector implements MembersInjector<AppManagerActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public AppManagerActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<AppManagerActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new AppManagerActivityMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(AppManagerActivity instance) {
    // The activity's android injector is what its own Dagger-injected fragments are later
    // dispatched through.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.appmanager.AppManagerActivity.factory")
  public static void injectFactory(AppManagerActivity instance, ViewModelProvider.Factory factory) {
    // Static so the assignment can be done without holding an injector instance, for example when
    // the value is already resolved.
    instance.factory = factory;
  }
}
