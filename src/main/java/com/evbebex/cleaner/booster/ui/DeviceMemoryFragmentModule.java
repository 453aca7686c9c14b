package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import com.evbebex.cleaner.booster.ui.device.CpuInfoFragment;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DeviceMemoryFragmentModule.DeviceMemoryFragmentSubcomponent.class
)
public abstract class DeviceMemoryFragmentModule {
  private DeviceMemoryFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(CpuInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceMemoryFragmentInjectorFactory(DeviceMemoryFragmentSubcomponent.DeviceMemoryFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface DeviceMemoryFragmentSubcomponent extends AndroidInjector<CpuInfoFragment> {
    @Subcomponent.Builder
    interface DeviceMemoryFragmentSubcomponentBuilder extends AndroidInjector.Factory<CpuInfoFragment> {
    }
  }
}
