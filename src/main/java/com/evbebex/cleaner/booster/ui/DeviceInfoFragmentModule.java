/*
 * Dagger-android wiring that lets DeviceInfoFragment be injected: it declares a fragment-scoped
 * subcomponent for that fragment and registers the subcomponent's factory.
 */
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
    subcomponents = DeviceInfoFragmentModule.DeviceInfoFragmentSubcomponent.class
)
public abstract class DeviceInfoFragmentModule {
  private DeviceInfoFragmentModule() {}

  /**
   * Puts the factory into the multibound injector map under DeviceInfoFragment's class, which is
   * how an injection request for that fragment finds it.
   */
  @Binds
  @IntoMap
  @ClassKey(DeviceInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindDeviceInfoFragmentInjectorFactory(DeviceInfoFragmentSubcomponent.DeviceInfoFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface DeviceInfoFragmentSubcomponent extends AndroidInjector<DeviceInfoFragment> {
    @Subcomponent.Factory
    interface DeviceInfoFragmentSubcomponentBuilder extends AndroidInjector.Factory<DeviceInfoFragment> {
    }
  }
}
