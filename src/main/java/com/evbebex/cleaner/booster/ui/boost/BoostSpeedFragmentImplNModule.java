/*
 * Declares a subcomponent that injects BoostSpeedFragmentImplN and enters its factory into the
 * class-keyed map used by a DispatchingAndroidInjector.
 */
package com.evbebex.cleaner.booster.ui.boost;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BoostSpeedFragmentImplNModule.BoostSpeedFragmentImplNSubcomponent.class
)
public abstract class BoostSpeedFragmentImplNModule
{
    /**
     * Private constructor; the module exists only for its annotations.
     */
    private BoostSpeedFragmentImplNModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BoostSpeedFragmentImplNSubcomponent extends AndroidInjector<BoostSpeedFragmentImplN>
    {
        /**
         * Empty because create, receiving the fragment, is inherited.
         */
        @Subcomponent.Factory
        interface BoostSpeedFragmentImplNSubcomponentBuilder extends AndroidInjector.Factory<BoostSpeedFragmentImplN>
        {
        
        }
    }
    
    /**
     * Never called. A duplicate BoostSpeedFragmentImplN key in one component fails the build.
     */
    @ClassKey(BoostSpeedFragmentImplN.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBoostSpeedFragmentImplNInjector(BoostSpeedFragmentImplNSubcomponent.BoostSpeedFragmentImplNSubcomponentBuilder builder);
}
