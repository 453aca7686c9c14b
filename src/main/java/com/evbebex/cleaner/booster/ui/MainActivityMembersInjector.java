/*
 * Injects a MainActivity: the dispatching Android injector goes into the DaggerAppCompatActivity
 * base class and the ViewModelProvider.Factory into the activity's factory field. Both values are
 * fetched from providers on each injectMembers call, base class first. The static injectFactory
 * lets component code set the field alone when it already holds a factory.
 */
package com.evbebex.cleaner.booster.ui;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@dagger.internal.QualifierMetadata
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public MainActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new MainActivityMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Uses the activity base-class injector rather than the fragment one, because MainActivity
    // sits under DaggerAppCompatActivity.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.MainActivity.factory")
  public static void injectFactory(MainActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
