/*
 * Dagger-android wiring for GpuInfoFragment: a fragment-scoped subcomponent injects it, and this
 * module registers that subcomponent's factory.
 */
package com.evbebex.cleaner.booster.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.device.GpuInfoFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = GpuInfoFragmentModule.GpuInfoFragmentSubcomponent.class
)
public abstract class GpuInfoFragmentModule {
  private GpuInfoFragmentModule() {}

  /**
   * Registers the factory in the injector map, keyed by GpuInfoFragment's class, so an injection
   * request for that fragment is routed to this subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(GpuInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindGpuInfoFragmentInjectorFactory(GpuInfoFragmentSubcomponent.GpuInfoFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface GpuInfoFragmentSubcomponent extends AndroidInjector<GpuInfoFragment> {
    @Subcomponent.Factory
    interface GpuInfoFragmentSubcomponentBuilder extends AndroidInjector.Factory<GpuInfoFragment> {
    }
  }
}
