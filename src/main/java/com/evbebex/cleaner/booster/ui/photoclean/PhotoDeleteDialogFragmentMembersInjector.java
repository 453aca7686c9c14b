/*
 * Injects a ConfirmDeleteDialog in two steps. injectMembers fetches a DispatchingAndroidInjector
 * and a ViewModelProvider.Factory from its providers. It hands the first to the
 * DaggerAppCompatDialogFragment base-class injector and writes the second into the dialog's
 * factory field through injectFactory. create builds an injector from the two providers, which are
 * consulted on every injection rather than once at construction.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PhotoDeleteDialogFragmentMembersInjector implements MembersInjector<ConfirmDeleteDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PhotoDeleteDialogFragmentMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ConfirmDeleteDialog instance) {
    // This uses the AppCompat dialog base-class injector, so the dialog's superclass must be that
    // type for the call to compile. The base field is set before the dialog's own field.
    dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<ConfirmDeleteDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PhotoDeleteDialogFragmentMembersInjector(androidInjectorProvider, factoryProvider);}

  /**
   * Writes the field directly, and the signature annotation records which field this method
   * targets.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.photoclean.ConfirmDeleteDialog.factory")
  public static void injectFactory(ConfirmDeleteDialog instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
