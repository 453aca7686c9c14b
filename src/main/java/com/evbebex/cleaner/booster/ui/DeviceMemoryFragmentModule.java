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
    subcomponents = DeviceMemoryFragmentModule.DeviceMemoryFragmentSubcomponent.class
)
public abstract class DeviceMemoryFragmentModule {
  private DeviceMemoryFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(CpuInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceMemoryFragmentInjectorFactory(DeviceMemoryFragmentSubcomponent.DeviceMemoryFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface DeviceMemoryFragmentSubcomponent extends AndroidInjector<CpuInfoFragment> {
    @Subcomponent.Factory
    interface DeviceMemoryFragmentSubcomponentBuilder extends AndroidInjector.Factory<CpuInfoFragment> {
    }
  }
}
