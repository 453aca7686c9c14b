package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DrawerFragmentModule.DrawerFragmentSubcomponent.class
)
public abstract class DrawerFragmentModule {
  private DrawerFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(DrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindDrawerFragmentInjectorFactory(DrawerFragmentSubcomponent.DrawerFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface DrawerFragmentSubcomponent extends AndroidInjector<DrawerFragment> {
    @Subcomponent.Builder
    interface DrawerFragmentSubcomponentBuilder extends AndroidInjector.Factory<DrawerFragment> {
    }
  }
}
