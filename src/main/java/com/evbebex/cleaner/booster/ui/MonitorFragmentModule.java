/*
 * Registers a FragmentScope subcomponent for MonitorFragment by binding its factory into the
 * injector map under MonitorFragment.class. Dispatching injection uses that entry to build a
 * subcomponent whenever a MonitorFragment requests its fields.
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
    subcomponents = MonitorFragmentModule.MonitorFragmentSubcomponent.class
)
public abstract class MonitorFragmentModule {
  private MonitorFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(MonitorFragment.class)
  abstract AndroidInjector.Factory<?> bindMonitorFragmentInjectorFactory(MonitorFragmentSubcomponent.MonitorFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface MonitorFragmentSubcomponent extends AndroidInjector<MonitorFragment> {
    @Subcomponent.Factory
    interface MonitorFragmentSubcomponentBuilder extends AndroidInjector.Factory<MonitorFragment> {
    }
  }
}
