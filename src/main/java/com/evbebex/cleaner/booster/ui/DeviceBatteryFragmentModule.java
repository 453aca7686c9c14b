package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import com.evbebex.cleaner.booster.ui.device.GpuInfoFragment;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DeviceBatteryFragmentModule.DeviceBatteryFragmentSubcomponent.class
)
public abstract class DeviceBatteryFragmentModule {
  private DeviceBatteryFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(GpuInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceBatteryFragmentInjectorFactory(DeviceBatteryFragmentSubcomponent.DeviceBatteryFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface DeviceBatteryFragmentSubcomponent extends AndroidInjector<GpuInfoFragment> {
    @Subcomponent.Builder
    interface DeviceBatteryFragmentSubcomponentBuilder extends AndroidInjector.Factory<GpuInfoFragment> {
    }
  }
}
