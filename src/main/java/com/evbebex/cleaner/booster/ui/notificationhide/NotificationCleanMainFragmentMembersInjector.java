/*
 * Fills the members of a NotificationAppsFragment that already exists; the MainFragment in this
 * class's name does not match its target. Each injectMembers call reads both stored providers. The
 * dispatching Android injector goes to the DaggerFragment base member, then the ViewModel factory
 * goes to the fragment's own field.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NotificationCleanMainFragmentMembersInjector implements MembersInjector<NotificationAppsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationCleanMainFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationAppsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationCleanMainFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(NotificationAppsFragment instance) {
    // Base-class member is set first, then the subclass field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.notificationhide.NotificationAppsFragment.factory")
  public static void injectFactory(NotificationAppsFragment instance,
      ViewModelProvider.Factory factory) {
    // This is a plain assignment, so NotificationAppsFragment.factory must remain non-private and
    // keep the name given in the signature string.
    instance.factory = factory;
  }
}
