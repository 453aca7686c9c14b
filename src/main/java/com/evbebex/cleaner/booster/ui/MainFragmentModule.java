package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = MainFragmentModule.MainFragmentSubcomponent.class
)
public abstract class MainFragmentModule {
  private MainFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(MainFragment.class)
  abstract AndroidInjector.Factory<?> bindMainFragmentInjectorFactory(MainFragmentSubcomponent.MainFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface MainFragmentSubcomponent extends AndroidInjector<MainFragment> {
    @Subcomponent.Builder
    interface MainFragmentSubcomponentBuilder extends AndroidInjector.Factory<MainFragment> {
    }
  }
}
