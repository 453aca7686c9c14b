/*
 * Injects a PhotosCleanActivity. injectMembers takes a DispatchingAndroidInjector and a
 * ViewModelProvider.Factory from the providers given at construction. It passes the first to the
 * DaggerAppCompatActivity base-class injector and assigns the second to the activity's factory
 * field through injectFactory. The base field is filled before the activity's own field, and both
 * providers are read again on each call.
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
public final class PhotosCleanActivityMembersInjector implements MembersInjector<PhotosCleanActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public PhotosCleanActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(PhotosCleanActivity instance) {
    // This base-class step requires PhotosCleanActivity to extend the AppCompat activity type that
    // this injector accepts.
    dagger.android.support.DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<PhotosCleanActivity> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new PhotosCleanActivityMembersInjector(androidInjectorProvider, factoryProvider);}

  /**
   * This is a plain field assignment, so the factory field must be visible from this package. The
   * field is set once injectMembers returns.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.photoclean.PhotosCleanActivity.factory")
  public static void injectFactory(PhotosCleanActivity instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
