/*
 * Injects an existing JunkCleaningFragment in two steps for each injectMembers call. First, the
 * dispatching Android injector is handed to the DaggerFragment base member. Then a
 * ViewModelProvider.Factory is written into the fragment's own field. Both providers are held from
 * construction and are queried afresh on every call, so one injector object can serve any number
 * of fragment instances. Whether those fragments share the same factory object depends on how the
 * provider is bound.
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

/**
 * Sets JunkCleaningFragment's members on an existing fragment. Nothing here creates the fragment
 * itself.
 */
@DaggerGenerated
@QualifierMetadata
public final class JunkMainFragmentMembersInjector implements MembersInjector<JunkCleaningFragment> {
  /**
   * Read once per injectMembers call. Its value fills a member of the base class, not a field that
   * JunkCleaningFragment declares.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> factoryProvider;

  public JunkMainFragmentMembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.factoryProvider = factoryProvider;
  }

  public static MembersInjector<JunkCleaningFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> factoryProvider) {
    return new JunkMainFragmentMembersInjector(androidInjectorProvider, factoryProvider);
  }

  @Override
  public void injectMembers(JunkCleaningFragment instance) {
    // This runs before injectFactory, so the base-class member is filled before the subclass
    // field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectFactory(instance, factoryProvider.get());
  }

  /**
   * Direct field write: JunkCleaningFragment.factory must remain non-private and keep the name in the
   * signature string.
   */
  @InjectedFieldSignature("com.evbebex.cleaner.booster.ui.junk.JunkCleaningFragment.factory")
  public static void injectFactory(JunkCleaningFragment instance,
      ViewModelProvider.Factory factory) {
    instance.factory = factory;
  }
}
