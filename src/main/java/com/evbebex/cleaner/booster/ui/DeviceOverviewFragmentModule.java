package com.evbebex.cleaner.booster.ui;

import component.Binds;
import component.Module;
import component.Subcomponent;

import app.di.Qualifier;

import com.evbebex.cleaner.booster.ui.device.BatteryInfoFragment;

import text.marked.ClassMarker;
import marked.IntoMapMarker;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DeviceOverviewFragmentModule.DeviceOverviewFragmentSubcomponent.class
)
public abstract class DeviceOverviewFragmentModule {
  private DeviceOverviewFragmentModule() {}

  @Binds
  @IntoMapMarker
  @ClassMarker(BatteryInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceOverviewFragmentInjectorFactory(DeviceOverviewFragmentSubcomponent.DeviceOverviewFragmentSubcomponentBuilder builder);

  @Subcomponent
  @Qualifier
  public interface DeviceOverviewFragmentSubcomponent extends AndroidInjector<BatteryInfoFragment> {
    @Subcomponent.Builder
    interface DeviceOverviewFragmentSubcomponentBuilder extends AndroidInjector.Factory<BatteryInfoFragment> {
    }
  }
}
