/*
 * Registers, under the key CoolingIntroFragment.class, the factory that builds a fragment-scoped
 * subcomponent for injecting that fragment. The dispatching Android injector looks the fragment's
 * class up in this map, creates the subcomponent through the factory and lets it inject the
 * instance.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingIntroFragmentModule.CoolingIntroFragmentSubcomponent.class})
public abstract class CoolingIntroFragmentModule {

    // Private and empty, so nothing outside can extend this class, which holds only declarations.
    private CoolingIntroFragmentModule(){

    }

    // Keep CoolingIntroFragment.class in step with the type argument of
    // CoolingIntroFragmentSubcomponentBuilder.
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CoolingIntroFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingIntroFragmentSubcomponent.CoolingIntroFragmentSubcomponentBuilder builder);

    // Bindings marked FragmentScope inside it live as long as the one subcomponent made for each
    // injection.
    @FragmentScope
    @Subcomponent
    public interface CoolingIntroFragmentSubcomponent extends AndroidInjector<CoolingIntroFragment> {
        /**
         * Dagger implements this factory; its create takes the fragment instance and returns the
         * subcomponent that injects it.
         */
        @Subcomponent.Factory
        interface CoolingIntroFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingIntroFragment> {
        }
    }
}
