/*
 * Dagger-android wiring for CpuInfoFragment: a fragment-scoped subcomponent injects it, and this
 * module registers that subcomponent's factory.
 */
package com.evbebex.cleaner.booster.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.device.CpuInfoFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = CpuInfoFragmentModule.CpuInfoFragmentSubcomponent.class
)
public abstract class CpuInfoFragmentModule {
  private CpuInfoFragmentModule() {}

  /**
   * Registers the factory in the injector map, keyed by CpuInfoFragment's class, so an injection
   * request for that fragment is routed to this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(CpuInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindCpuInfoFragmentInjectorFactory(CpuInfoFragmentSubcomponent.CpuInfoFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface CpuInfoFragmentSubcomponent extends AndroidInjector<CpuInfoFragment> {
    @Subcomponent.Factory
    interface CpuInfoFragmentSubcomponentBuilder extends AndroidInjector.Factory<CpuInfoFragment> {
    }
  }
}
