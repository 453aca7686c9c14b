/*
 * Binds the DrawerFragment subcomponent factory into the map keyed by DrawerFragment.class, so
 * dispatching injection can create a FragmentScope subcomponent per fragment and inject it. The
 * abstract binding method is only a declaration that Dagger reads at build time.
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
    subcomponents = DrawerFragmentModule.DrawerFragmentSubcomponent.class
)
public abstract class DrawerFragmentModule {
  private DrawerFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(DrawerFragment.class)
  abstract AndroidInjector.Factory<?> bindDrawerFragmentInjectorFactory(DrawerFragmentSubcomponent.DrawerFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface DrawerFragmentSubcomponent extends AndroidInjector<DrawerFragment> {
    @Subcomponent.Factory
    interface DrawerFragmentSubcomponentBuilder extends AndroidInjector.Factory<DrawerFragment> {
    }
  }
}
