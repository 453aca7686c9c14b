/*
 * Registers a per-fragment subcomponent for OneTapFragment. The @IntoMap binding puts its Builder
 * into the map of AndroidInjector factories under the OneTapFragment class key, and dispatching
 * injection looks up this Builder when a OneTapFragment asks to be injected.
 */
package com.evbebex.cleaner.booster.ui.onetap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = OneTapFragmentModule.OneTapFragmentSubcomponent.class)
public abstract class OneTapFragmentModule {
  /**
   * The module only declares abstract bindings and cannot be instantiated.
   */
  private OneTapFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(OneTapFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OneTapFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope ties scoped bindings to the life of one subcomponent instance.
   */
  @Subcomponent
  @FragmentScope
  public interface OneTapFragmentSubcomponent extends
      AndroidInjector<OneTapFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<OneTapFragment> {}
  }
}
