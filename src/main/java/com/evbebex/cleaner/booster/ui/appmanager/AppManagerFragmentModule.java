/*
 * Registers a fragment-scoped subcomponent for AppManagerFragment. Its factory is bound into the
 * class-keyed injector map, so that a DispatchingAndroidInjector can inject the fragment when it
 * is attached.
 */
package com.evbebex.cleaner.booster.ui.appmanager;

import dagger.Binds;

import dagger.Module;

import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import dagger.multibindings.ClassKey;

import dagger.multibindings.IntoMap;

import app.di.FragmentScope;

@Module(subcomponents = AppManagerFragmentModule.AppManagerFragmentSubcomponent.class)
public abstract class AppManagerFragmentModule {
  private AppManagerFragmentModule() {}

  /**
   * Binding under AppManagerFragment.class; a second binding under the same key in the same graph
   * would be a duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(AppManagerFragment.class)
  abstract AndroidInjector.Factory<?> bindAppManagerFragmentInjectorFactory(AppManagerFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface AppManagerFragmentSubcomponent extends AndroidInjector<AppManagerFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<AppManagerFragment> {}
  }
}
