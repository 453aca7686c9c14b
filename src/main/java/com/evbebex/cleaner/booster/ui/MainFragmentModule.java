/*
 * Declares a FragmentScope subcomponent for MainFragment and places its factory in the class-keyed
 * injector map. A dispatching injector uses the MainFragment.class key to find the factory, create
 * the subcomponent and inject the fragment.
 */
package com.evbebex.cleaner.booster.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = MainFragmentModule.MainFragmentSubcomponent.class
)
public abstract class MainFragmentModule {
  private MainFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindMainFragmentInjectorFactory(MainFragmentSubcomponent.MainFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Factory
    interface MainFragmentSubcomponentBuilder extends AndroidInjector.Factory<MainFragment> {
    }
  }
}
