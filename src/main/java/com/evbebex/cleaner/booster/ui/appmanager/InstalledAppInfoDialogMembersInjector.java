/*
 * Supplies an InstalledAppInfoDialog with its dependencies. Each injectMembers call resolves a
 * DispatchingAndroidInjector and a view-model factory from the stored providers. It sets the
 * injector via the DaggerAppCompatDialogFragment helper, then writes the factory into the dialog's
 * factory field.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class InstalledAppInfoDialogMembersInjector implements MembersInjector<InstalledAppInfoDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public InstalledAppInfoDialogMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<InstalledAppInfoDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new InstalledAppInfoDialogMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(InstalledAppInfoDialog instance) {
    // The injector must be set so that child fragments shown inside the dialog can be dispatched
    // for injection.
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.appmanager.InstalledAppInfoDialog.factory")
  public static void injectFactory(InstalledAppInfoDialog instance, ViewModelProvider.Factory factory) {
    // Overwrites the field on every call; the value is stored as given, with no check.
    instance.factory = factory;
  }
}
