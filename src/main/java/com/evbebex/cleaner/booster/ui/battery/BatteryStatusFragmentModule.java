/*
 * Registers injection for BatteryScanningFragment: a subcomponent is declared for it, and its
 * factory goes into the class-keyed map that a DispatchingAndroidInjector reads.
 */
package com.evbebex.cleaner.booster.ui.battery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatteryStatusFragmentModule.BatteryStatusFragmentSubcomponent.class
)
public abstract class BatteryStatusFragmentModule
{
    /**
     * The private constructor keeps the module from being instantiated.
     */
    private BatteryStatusFragmentModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BatteryStatusFragmentSubcomponent extends AndroidInjector<BatteryScanningFragment>
    {
        /**
         * Inherits create, which receives the BatteryScanningFragment instance.
         */
        @Subcomponent.Factory
        interface BatteryStatusFragmentSubcomponentBuilder extends AndroidInjector.Factory<BatteryScanningFragment>
        {
        
        }
    }
    
    /**
     * The map key is BatteryScanningFragment.class, so only that fragment type is routed to this
     * subcomponent.
     */
    @ClassKey(BatteryScanningFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBatteryStatusFragmentInjector(BatteryStatusFragmentSubcomponent.BatteryStatusFragmentSubcomponentBuilder builder);
}
