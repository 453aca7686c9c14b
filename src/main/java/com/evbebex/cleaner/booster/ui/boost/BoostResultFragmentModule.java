/*
 * Makes OptimizeFinishFragment injectable via dagger-android. It declares a subcomponent and maps
 * the fragment class to that subcomponent's factory.
 */
package com.evbebex.cleaner.booster.ui.boost;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BoostResultFragmentModule.BoostResultFragmentSubcomponent.class
)
public abstract class BoostResultFragmentModule
{
    /**
     * Stops instantiation; only the annotations are read.
     */
    private BoostResultFragmentModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BoostResultFragmentSubcomponent extends AndroidInjector<OptimizeFinishFragment>
    {
        /**
         * Inherits create from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface BoostResultFragmentSubcomponentBuilder extends AndroidInjector.Factory<OptimizeFinishFragment>
        {
        
        }
    }
    
    /**
     * BatteryResultFragmentModule uses the same OptimizeFinishFragment key, so the two cannot
     * share one component without a duplicate-key failure.
     */
    @ClassKey(OptimizeFinishFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeResultFragmentInjector(BoostResultFragmentSubcomponent.BoostResultFragmentSubcomponentBuilder builder);
}
