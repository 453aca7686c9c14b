/*
 * Fills the members of a NotificationApplistActivity that already exists, using two providers
 * captured at construction. Each injectMembers call first hands the dispatching Android injector
 * to the DaggerAppCompatActivity base member, then sets the activity's ViewModel factory field.
 * Because the providers are read on every call, two activities may or may not share a factory
 * depending on its binding.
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
public final class NotificationApplistActivityMembersInjector implements MembersInjector<NotificationApplistActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public NotificationApplistActivityMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<NotificationApplistActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new NotificationApplistActivityMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(NotificationApplistActivity instance) {
    // Base-class member before the subclass field, so the activity's own member is set last.
    DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.notificationhide.NotificationApplistActivity.factory")
  public static void injectFactory(NotificationApplistActivity instance,
      ViewModelProvider.Factory factory) {
    // This is a plain assignment, so NotificationApplistActivity.factory must stay non-private and
    // keep the name recorded in the signature string.
    instance.factory = factory;
  }
}
