/*
 * Declares a subcomponent that injects BatteryMainFragment and maps that fragment class to the
 * subcomponent's factory. A DispatchingAndroidInjector looks up this map when such a fragment asks
 * to be injected.
 */
package com.evbebex.cleaner.booster.ui.battery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatteryMainFragmentModule.BatteryMainFragmentSubcomponent.class
)
public abstract class BatteryMainFragmentModule
{
    /**
     * The only constructor is private, so code outside this class cannot instantiate or subclass
     * the module.
     */
    private BatteryMainFragmentModule() { }
    
    /**
     * FragmentScope bindings last as long as one subcomponent, and a new one is created for each
     * injected fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BatteryMainFragmentSubcomponent extends AndroidInjector<BatteryMainFragment>
    {
        /**
         * Left empty because create, which takes the fragment instance, is inherited from
         * AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface BatteryMainFragmentSubcomponentBuilder extends AndroidInjector.Factory<BatteryMainFragment>
        {
        
        }
    }
    
    /**
     * Nothing calls this; Dagger supplies the binding. A second BatteryMainFragment key in one
     * component fails the build.
     */
    @ClassKey(BatteryMainFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBatteryMainFragmentInjector(BatteryMainFragmentSubcomponent.BatteryMainFragmentSubcomponentBuilder builder);
}
