/*
 * Declares a FragmentScope subcomponent for ToolsFragment and binds its factory into the map keyed
 * by ToolsFragment.class. The dispatching Android injector looks up that key to build the
 * subcomponent and inject a ToolsFragment when it asks for its fields.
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
    subcomponents = ToolsFragmentModule.ToolsFragmentSubcomponent.class
)
public abstract class ToolsFragmentModule {
  private ToolsFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(ToolsFragment.class)
  abstract AndroidInjector.Factory<?> bindToolsFragmentInjectorFactory(ToolsFragmentSubcomponent.ToolsFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface ToolsFragmentSubcomponent extends AndroidInjector<ToolsFragment> {
    @Subcomponent.Factory
    interface ToolsFragmentSubcomponentBuilder extends AndroidInjector.Factory<ToolsFragment> {
    }
  }
}
