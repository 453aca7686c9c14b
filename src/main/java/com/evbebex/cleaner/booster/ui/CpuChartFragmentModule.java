/*
 * Registers a FragmentScope subcomponent for CpuTempFragment by binding its factory interface into
 * the class-keyed injector map. When a CpuTempFragment asks for injection, the dispatching
 * injector finds this entry by class, builds the subcomponent and uses it to fill the fragment's
 * fields.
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
    subcomponents = CpuChartFragmentModule.CpuChartFragmentSubcomponent.class
)
public abstract class CpuChartFragmentModule {
  private CpuChartFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(CpuTempFragment.class)
  abstract AndroidInjector.Factory<?> bindCpuChartFragmentInjectorFactory(CpuChartFragmentSubcomponent.CpuChartFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface CpuChartFragmentSubcomponent extends AndroidInjector<CpuTempFragment> {
    @Subcomponent.Factory
    interface CpuChartFragmentSubcomponentBuilder extends AndroidInjector.Factory<CpuTempFragment> {
    }
  }
}
