/*
 * Injects a ScreenshotPhotoFragment with two values drawn from providers held since construction.
 * The DispatchingAndroidInjector goes into the DaggerFragment base field, and then the
 * ViewModelProvider.Factory goes into the fragment's own factory field through injectFactory.
 * create is the static way to build the injector. injectMembers runs for each fragment and reads
 * both providers each time.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import javax.inject.Provider;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ScreenshotPhotoFragmentMembersInjector implements MembersInjector<ScreenshotPhotoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public ScreenshotPhotoFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(ScreenshotPhotoFragment instance) {
    // This uses the support-library fragment injector, imported directly, so the fragment must
    // extend the DaggerFragment type it accepts.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<ScreenshotPhotoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new ScreenshotPhotoFragmentMembersInjector(androidInjectorProvider, factoryProvider);}

  /**
   * Assigns without a null check, so a null factory from the provider is stored as is.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.photoclean.ScreenshotPhotoFragment.factory")
  public static void injectFactory(ScreenshotPhotoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
