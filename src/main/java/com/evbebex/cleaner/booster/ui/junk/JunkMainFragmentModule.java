package com.evbebex.cleaner.booster.ui.junk;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Maps JunkCleaningFragment to its subcomponent factory. The dispatching injector looks entries up by
 * the instance's exact runtime class.
 */
@Module(subcomponents = JunkMainFragmentModule.JunkMainFragmentSubcomponent.class)
public abstract class JunkMainFragmentModule {
  private JunkMainFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(JunkCleaningFragment.class)
  abstract AndroidInjector.Factory<?> bindJunkMainFragmentInjector(JunkMainFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface JunkMainFragmentSubcomponent extends AndroidInjector<JunkCleaningFragment> {
    /**
     * Every injection builds a new subcomponent, so FragmentScope objects live once per fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<JunkCleaningFragment> {
    }
  }
}
