package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = AppPanelFragmentModule.AppPanelFragmentSubcomponent.class
)
public abstract class AppPanelFragmentModule {
  private AppPanelFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(AppPanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAppPanelFragmentInjectorFactory(AppPanelFragmentSubcomponent.AppPanelFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface AppPanelFragmentSubcomponent extends AndroidInjector<AppPanelFragment> {
    @Subcomponent.Builder
    interface AppPanelFragmentSubcomponentBuilder extends AndroidInjector.Factory<AppPanelFragment> {
    }
  }
}
