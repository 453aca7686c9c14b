/*
 * Makes BatteryOptimizeFragment injectable through dagger-android. A subcomponent is declared for
 * the fragment, and its factory is entered into the class-keyed injector map once a parent
 * component installs this module.
 */
package com.evbebex.cleaner.booster.ui.battery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatteryOptimizeFragmentModule.BatteryOptimizeFragmentSubcomponent.class
)
public abstract class BatteryOptimizeFragmentModule
{
    /**
     * Private constructor: the module is only read for its annotations, never instantiated.
     */
    private BatteryOptimizeFragmentModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BatteryOptimizeFragmentSubcomponent extends AndroidInjector<BatteryOptimizeFragment>
    {
        /**
         * Inherits create, which takes the fragment to inject, from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface BatteryOptimizeFragmentSubcomponentBuilder extends AndroidInjector.Factory<BatteryOptimizeFragment>
        {
        
        }
    }
    
    /**
     * Never called directly. A duplicate BatteryOptimizeFragment key in the same component would
     * fail the build.
     */
    @ClassKey(BatteryOptimizeFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBatteryOptimizeFragmentInjector(BatteryOptimizeFragmentSubcomponent.BatteryOptimizeFragmentSubcomponentBuilder builder);
}
