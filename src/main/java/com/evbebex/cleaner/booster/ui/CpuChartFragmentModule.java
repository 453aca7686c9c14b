package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = CpuChartFragmentModule.CpuChartFragmentSubcomponent.class
)
public abstract class CpuChartFragmentModule {
  private CpuChartFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(CpuChartFragment.class)
  abstract AndroidInjector.Factory<?> bindCpuChartFragmentInjectorFactory(CpuChartFragmentSubcomponent.CpuChartFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface CpuChartFragmentSubcomponent extends AndroidInjector<CpuChartFragment> {
    @Subcomponent.Builder
    interface CpuChartFragmentSubcomponentBuilder extends AndroidInjector.Factory<CpuChartFragment> {
    }
  }
}
