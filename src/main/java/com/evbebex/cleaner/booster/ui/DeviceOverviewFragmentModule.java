package com.evbebex.cleaner.booster.ui;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.device.BatteryInfoFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

@Module(
    subcomponents = DeviceOverviewFragmentModule.DeviceOverviewFragmentSubcomponent.class
)
public abstract class DeviceOverviewFragmentModule {
  private DeviceOverviewFragmentModule() {}

  @Binds
  @IntoMap
  @ClassKey(BatteryInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceOverviewFragmentInjectorFactory(DeviceOverviewFragmentSubcomponent.DeviceOverviewFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface DeviceOverviewFragmentSubcomponent extends AndroidInjector<BatteryInfoFragment> {
    @Subcomponent.Factory
    interface DeviceOverviewFragmentSubcomponentBuilder extends AndroidInjector.Factory<BatteryInfoFragment> {
    }
  }
}
