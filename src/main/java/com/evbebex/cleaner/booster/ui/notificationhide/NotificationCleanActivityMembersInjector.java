/*
 * Injects a NotificationCleanActivity that already exists from two stored providers. injectMembers
 * reads each provider once per call. The dispatching Android injector goes to the member that
 * DaggerAppCompatActivity declares, and the ViewModelProvider.Factory goes to the activity's
 * factory field. create and the public constructor build the same object; create only wraps the
 * constructor.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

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
public final class NotificationCleanActivityMembersInjector implements MembersInjector<NotificationCleanActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationCleanActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationCleanActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationCleanActivityMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(NotificationCleanActivity instance) {
    // Supertype member first, then the field that this activity class declares.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanActivity.factory")
  public static void injectFactory(NotificationCleanActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a direct write, so NotificationCleanActivity.factory must not be private and must
    // keep the name in the signature string.
    instance.factory = factory;
  }
}
