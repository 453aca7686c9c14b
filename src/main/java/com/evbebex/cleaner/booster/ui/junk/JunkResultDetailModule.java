/*
 * Registers OptimizeFinishFragment, which lives in the result package, with dagger.android. The
 * bind method files this module's subcomponent Builder under that class in the injector-factory
 * map, and the module attribute declares the subcomponent so that Dagger can supply the Builder.
 */
package com.evbebex.cleaner.booster.ui.junk;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment;

import dagger.android.AndroidInjector;

@Module(subcomponents = JunkResultDetailModule.JunkResultDetailSubcomponent.class)
public abstract class JunkResultDetailModule {
  private JunkResultDetailModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(OptimizeFinishFragment.class)
  abstract AndroidInjector.Factory<?> bindJunkResultDetailInjector(JunkResultDetailSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface JunkResultDetailSubcomponent
      extends AndroidInjector<OptimizeFinishFragment> {
    /**
     * Each OptimizeFinishFragment injection gets its own subcomponent, so FragmentScope lives per
     * instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<OptimizeFinishFragment> {
    }
  }
}
