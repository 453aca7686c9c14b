package com.evbebex.cleaner.booster.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.device.DeviceInfoFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DeviceStorageFragmentModule.DeviceStorageFragmentSubcomponent.class
)
public abstract class DeviceStorageFragmentModule {
  private DeviceStorageFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(DeviceInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceStorageFragmentInjectorFactory(DeviceStorageFragmentSubcomponent.DeviceStorageFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface DeviceStorageFragmentSubcomponent extends AndroidInjector<DeviceInfoFragment> {
    @Subcomponent.Factory
    interface DeviceStorageFragmentSubcomponentBuilder extends AndroidInjector.Factory<DeviceInfoFragment> {
    }
  }
}
