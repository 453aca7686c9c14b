/*
 * Declares a subcomponent that injects BoostMainFragment, and maps the fragment class to the
 * subcomponent's factory for a DispatchingAndroidInjector to find.
 */
package com.evbebex.cleaner.booster.ui.boost;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = BoostMainFragmentModule.BoostMainFragmentSubcomponent.class
)
public abstract class BoostMainFragmentModule
{
    /**
     * Private constructor; the module is never instantiated.
     */
    private BoostMainFragmentModule() { }
    
    /**
     * FragmentScope bindings are shared within one subcomponent, and one is created per injected
     * fragment.
     */
    @FragmentScope
    @Subcomponent
    public interface BoostMainFragmentSubcomponent extends AndroidInjector<BoostMainFragment>
    {
        /**
         * Empty because create, taking the fragment, is inherited from AndroidInjector.Factory.
         */
        @Subcomponent.Factory
        interface BoostMainFragmentSubcomponentBuilder extends AndroidInjector.Factory<BoostMainFragment>
        {
        
        }
    }
    
    /**
     * Dagger supplies this binding. A second BoostMainFragment key in one component is a build
     * error.
     */
    @ClassKey(BoostMainFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeBoostMainFragmentInjector(BoostMainFragmentSubcomponent.BoostMainFragmentSubcomponentBuilder builder);
}
