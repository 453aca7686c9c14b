package com.evbebex.cleaner.booster.ui.junk;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

/**
 * Maps JunkScanningFragment to its subcomponent factory. Lookup uses the instance's exact class,
 * so subclasses need their own entry.
 */
@Module(subcomponents = JunkSecondaryFragmentModule.JunkSecondaryFragmentSubcomponent.class)
public abstract class JunkSecondaryFragmentModule {
  private JunkSecondaryFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(JunkScanningFragment.class)
  abstract AndroidInjector.Factory<?> bindJunkSecondaryFragmentInjector(JunkSecondaryFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface JunkSecondaryFragmentSubcomponent
      extends AndroidInjector<JunkScanningFragment> {
    /**
     * A new subcomponent per injection keeps FragmentScope objects tied to one fragment instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<JunkScanningFragment> {
    }
  }
}
