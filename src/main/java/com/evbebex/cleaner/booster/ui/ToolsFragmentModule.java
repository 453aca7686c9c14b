package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = ToolsFragmentModule.ToolsFragmentSubcomponent.class
)
public abstract class ToolsFragmentModule {
  private ToolsFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(ToolsFragment.class)
  abstract AndroidInjector.Factory<?> bindToolsFragmentInjectorFactory(ToolsFragmentSubcomponent.ToolsFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface ToolsFragmentSubcomponent extends AndroidInjector<ToolsFragment> {
    @Subcomponent.Builder
    interface ToolsFragmentSubcomponentBuilder extends AndroidInjector.Factory<ToolsFragment> {
    }
  }
}
