package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import com.evbebex.cleaner.booster.ui.device.DeviceInfoFragment;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DeviceStorageFragmentModule.DeviceStorageFragmentSubcomponent.class
)
public abstract class DeviceStorageFragmentModule {
  private DeviceStorageFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(DeviceInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceStorageFragmentInjectorFactory(DeviceStorageFragmentSubcomponent.DeviceStorageFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface DeviceStorageFragmentSubcomponent extends AndroidInjector<DeviceInfoFragment> {
    @Subcomponent.Builder
    interface DeviceStorageFragmentSubcomponentBuilder extends AndroidInjector.Factory<DeviceInfoFragment> {
    }
  }
}
