/*
 * Fills the members of a JunkOptimizeFragment that already exists. injectMembers reads the two
 * providers given to the constructor or to create: it first stores the dispatching Android
 * injector in the DaggerFragment base member, then stores the ViewModel factory in the fragment's
 * factory field. Nothing is cached here, so each call gets whatever the providers return at that
 * moment.
 */
package com.evbebex.cleaner.booster.ui.junk;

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
public final class JunkOptimizeFragmentMembersInjector implements MembersInjector<JunkOptimizeFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public JunkOptimizeFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JunkOptimizeFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new JunkOptimizeFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(JunkOptimizeFragment instance) {
    // Supertype member first, then the subclass's own field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.junk.JunkOptimizeFragment.factory")
  public static void injectFactory(JunkOptimizeFragment instance,
      ViewModelProvider.Factory factory) {
    // This is a direct field write, so JunkOptimizeFragment.factory must stay non-private and keep
    // the name used in the signature string.
    instance.factory = factory;
  }
}
