/*
 * Registers injection for BoostScanningFragment. A subcomponent is declared for it, and its
 * factory is placed in the class-keyed injector map.
 */
package com.evbebex.cleaner.booster.ui.boost;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BoostScanFragmentModule.BoostScanFragmentSubcomponent.class
)
public abstract class BoostScanFragmentModule
{
    /**
     * Prevents instances of the module.
     */
    private BoostScanFragmentModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BoostScanFragmentSubcomponent extends AndroidInjector<BoostScanningFragment>
    {
        /**
         * create, which receives the BoostScanningFragment, comes from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface BoostScanFragmentSubcomponentBuilder extends AndroidInjector.Factory<BoostScanningFragment>
        {
        
        }
    }
    
    /**
     * Only BoostScanningFragment.class routes to this subcomponent, whatever name the module
     * carries.
     */
    @ClassKey(BoostScanningFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBoostScanFragmentInjector(BoostScanFragmentSubcomponent.BoostScanFragmentSubcomponentBuilder builder);
}
