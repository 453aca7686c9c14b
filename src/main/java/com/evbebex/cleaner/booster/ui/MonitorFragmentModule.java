package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = MonitorFragmentModule.MonitorFragmentSubcomponent.class
)
public abstract class MonitorFragmentModule {
  private MonitorFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(MonitorFragment.class)
  abstract AndroidInjector.Factory<?> bindMonitorFragmentInjectorFactory(MonitorFragmentSubcomponent.MonitorFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface MonitorFragmentSubcomponent extends AndroidInjector<MonitorFragment> {
    @Subcomponent.Builder
    interface MonitorFragmentSubcomponentBuilder extends AndroidInjector.Factory<MonitorFragment> {
    }
  }
}
