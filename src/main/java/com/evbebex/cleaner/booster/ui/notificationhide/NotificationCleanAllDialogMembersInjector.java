/*
 * Injects an existing NotificationCleanConfirmDialog, despite the CleanAll in this class's name.
 * injectMembers reads the two providers given at construction. It gives the dispatching Android
 * injector to the DaggerAppCompatDialogFragment base member, then writes the ViewModel factory
 * into the dialog's factory field. The providers are asked again on every call, so each dialog
 * instance is injected independently.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationCleanAllDialogMembersInjector implements MembersInjector<NotificationCleanConfirmDialog> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationCleanAllDialogMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationCleanConfirmDialog> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationCleanAllDialogMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(NotificationCleanConfirmDialog instance) {
    // The base member comes from the dialog-fragment base class, not DaggerFragment, and it is set
    // before the subclass field.
    DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanConfirmDialog.factory")
  public static void injectFactory(NotificationCleanConfirmDialog instance,
      ViewModelProvider.Factory factory) {
    // This is a direct field assignment, so NotificationCleanConfirmDialog.factory must stay
    // non-private and keep the name in the signature string.
    instance.factory = factory;
  }
}
