/*
 * Declares a FragmentScope subcomponent for AppPanelFragment and binds its factory into the
 * multibound map under the AppPanelFragment.class key. A DispatchingAndroidInjector looks up that
 * key when the fragment asks to be injected, creates a subcomponent through the factory and
 * injects the fragment with it.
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
    subcomponents = AppPanelFragmentModule.AppPanelFragmentSubcomponent.class
)
public abstract class AppPanelFragmentModule {
  /**
   * Never instantiated; the module holds only abstract binding declarations.
   */
  private AppPanelFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(AppPanelFragment.class)
  abstract AndroidInjector.Factory<?> bindAppPanelFragmentInjectorFactory(AppPanelFragmentSubcomponent.AppPanelFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface AppPanelFragmentSubcomponent extends AndroidInjector<AppPanelFragment> {
    @Subcomponent.Factory
    interface AppPanelFragmentSubcomponentBuilder extends AndroidInjector.Factory<AppPanelFragment> {
    }
  }
}
