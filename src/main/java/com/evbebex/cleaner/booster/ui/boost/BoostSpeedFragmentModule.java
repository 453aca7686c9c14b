/*
 * Registers injection for BoostSpeedFragment. A subcomponent is declared, and its factory is keyed
 * by the fragment class.
 */
package com.evbebex.cleaner.booster.ui.boost;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BoostSpeedFragmentModule.BoostSpeedFragmentSubcomponent.class
)
public abstract class BoostSpeedFragmentModule
{
    /**
     * Prevents instantiation of the module.
     */
    private BoostSpeedFragmentModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BoostSpeedFragmentSubcomponent extends AndroidInjector<BoostSpeedFragment>
    {
        /**
         * Inherits create, taking the fragment, from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface BoostSpeedFragmentSubcomponentBuilder extends AndroidInjector.Factory<BoostSpeedFragment>
        {
        
        }
    }
    
    /**
     * Routes only BoostSpeedFragment.class to this subcomponent; a repeated key in one component
     * fails the build.
     */
    @ClassKey(BoostSpeedFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBoostSpeedFragmentInjector(BoostSpeedFragmentSubcomponent.BoostSpeedFragmentSubcomponentBuilder builder);
}
