/*
 * Lets dagger-android inject OptimizeFinishFragment by declaring a subcomponent for it and mapping
 * the fragment class to that subcomponent's factory.
 */
package com.evbebex.cleaner.booster.ui.battery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BatteryResultFragmentModule.ResultFragmentSubcomponent.class
)
public abstract class BatteryResultFragmentModule
{
    /**
     * Blocks instantiation; only the annotations matter.
     */
    private BatteryResultFragmentModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface ResultFragmentSubcomponent extends AndroidInjector<OptimizeFinishFragment>
    {
        /**
         * Empty, because create comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface ResultFragmentSubcomponentBuilder extends AndroidInjector.Factory<OptimizeFinishFragment>
        {
        
        }
    }
    
    /**
     * BoostResultFragmentModule maps the same OptimizeFinishFragment key, so both modules cannot
     * be installed in one component without a duplicate-key build error.
     */
    @ClassKey(OptimizeFinishFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeResultFragmentInjector(ResultFragmentSubcomponent.ResultFragmentSubcomponentBuilder builder);
}
