/*
 * Injects a BackupDialogFragment. injectMembers takes an android injector and a
 * ViewModelProvider.Factory from its providers. It sets the injector through the
 * DaggerAppCompatDialogFragment helper and assigns the factory to the dialog's factory field.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import dagger.android.DispatchingAndroidInjector;

import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
public final class BackupDialogFragmentMembersInjector implements MembersInjector<BackupDialogFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public BackupDialogFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<BackupDialogFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new BackupDialogFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(BackupDialogFragment instance) {
    // The dialog base class keeps this injector so that fragments nested in the dialog can be
    // injected through it.
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.appmanager.BackupDialogFragment.factory")
  public static void injectFactory(BackupDialogFragment instance, ViewModelProvider.Factory factory) {
    // Direct assignment, so the factory field cannot be private. Each injection overwrites any
    // earlier value.
    instance.factory = factory;
  }
}
