/*
 * Declares a fragment-scoped subcomponent for ApkFilesFragment and adds its factory to a map keyed
 * by ApkFilesFragment.class. A DispatchingAndroidInjector uses that map to find the injector for
 * the fragment.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import dagger.Binds;

import dagger.Module;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;

import dagger.multibindings.IntoMap;

import app.di.FragmentScope;

@Module(subcomponents = ApkFilesFragmentModule.ApkFilesFragmentSubcomponent.class)
public abstract class ApkFilesFragmentModule {
  private ApkFilesFragmentModule() {
  }

  /**
   * The Builder itself is the map value, bound with no conversion; its key must match the fragment
   * class exactly.
   */
  @Binds
  @IntoMap
  @ClassKey(ApkFilesFragment.class)
  abstract AndroidInjector.Factory<?> bindApkFilesFragmentInjectorFactory(ApkFilesFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface ApkFilesFragmentSubcomponent extends AndroidInjector<ApkFilesFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ApkFilesFragment> {}
  }
}
