/*
 * Dagger-android wiring that lets BatteryInfoFragment be injected: it declares a fragment-scoped
 * subcomponent for that fragment and registers the subcomponent's factory.
 */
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
    subcomponents = BatteryInfoFragmentModule.BatteryInfoFragmentSubcomponent.class
)
public abstract class BatteryInfoFragmentModule {
  private BatteryInfoFragmentModule() {}

  /**
   * Puts the factory into the multibound injector map under BatteryInfoFragment's class, which is
   * how an injection request for that fragment finds it.
   */
  @Binds
  @IntoMap
  @ClassKey(BatteryInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindBatteryInfoFragmentInjectorFactory(BatteryInfoFragmentSubcomponent.BatteryInfoFragmentSubcomponentBuilder builder);

  @Subcomponent
  @FragmentScope
  public interface BatteryInfoFragmentSubcomponent extends AndroidInjector<BatteryInfoFragment> {
    @Subcomponent.Factory
    interface BatteryInfoFragmentSubcomponentBuilder extends AndroidInjector.Factory<BatteryInfoFragment> {
    }
  }
}
