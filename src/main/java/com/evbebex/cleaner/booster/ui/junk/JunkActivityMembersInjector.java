/*
 * Fills the injectable fields of a JunkActivity that already exists, using two providers stored at
 * construction, either through the constructor or through the static create. Each injectMembers
 * call reads both providers again: the dispatching Android injector goes into the member that the
 * DaggerAppCompatActivity base declares, and then the ViewModel factory goes into the activity's
 * own factory field.
 */
package com.evbebex.cleaner.booster.ui.junk;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class JunkActivityMembersInjector implements MembersInjector<JunkActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public JunkActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JunkActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new JunkActivityMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(JunkActivity instance) {
    // The base-class member is set before the subclass field, so members are filled from the
    // supertype down.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.junk.JunkActivity.factory")
  public static void injectFactory(JunkActivity instance, ViewModelProvider.Factory factory) {
    // This is a direct assignment, so JunkActivity.factory must stay non-private and keep the name
    // given in the signature string.
    instance.factory = factory;
  }
}
