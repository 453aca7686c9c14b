/*
 * Fills a SimilarPhotoFragment's injected fields. injectMembers gets a DispatchingAndroidInjector
 * and a ViewModelProvider.Factory from the stored providers. It gives the first to the
 * DaggerFragment base-class injector and writes the second into the fragment's factory field
 * through injectFactory. Base-class state is set first, and nothing is cached, so each call asks
 * both providers again.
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
public final class SimilarPhotoFragmentMembersInjector implements MembersInjector<SimilarPhotoFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public SimilarPhotoFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public void injectMembers(SimilarPhotoFragment instance) {
    // This is tied to the DaggerFragment base type, so changing the fragment's superclass means
    // changing this call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  public static MembersInjector<SimilarPhotoFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new SimilarPhotoFragmentMembersInjector(androidInjectorProvider, factoryProvider);}

  /**
   * This is static and separate from injectMembers, so the factory field can be set without
   * touching the base-class field.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.photoclean.SimilarPhotoFragment.factory")
  public static void injectFactory(SimilarPhotoFragment instance, ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
