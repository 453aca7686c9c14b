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
    subcomponents = DeviceBatteryFragmentModule.DeviceBatteryFragmentSubcomponent.class
)
public abstract class DeviceBatteryFragmentModule {
  private DeviceBatteryFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(GpuInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceBatteryFragmentInjectorFactory(DeviceBatteryFragmentSubcomponent.DeviceBatteryFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface DeviceBatteryFragmentSubcomponent extends AndroidInjector<GpuInfoFragment> {
    @Subcomponent.Factory
    interface DeviceBatteryFragmentSubcomponentBuilder extends AndroidInjector.Factory<GpuInfoFragment> {
    }
  }
}
