/*
 * Declares the FragmentScope subcomponent that injects CoolingMainFragment and binds its factory
 * into the dagger-android injector map keyed by CoolingMainFragment.class, so a
 * DispatchingAndroidInjector can pick it by the fragment's class when the fragment asks to be
 * injected.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingMainFragmentModule.CoolingMainFragmentSubcomponent.class})
public abstract class CoolingMainFragmentModule {

    // Private constructor: only the abstract binding is used, never an instance of the module.
    private CoolingMainFragmentModule(){

    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CoolingMainFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingMainFragmentSubcomponent.CoolingMainFragmentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent
    public interface CoolingMainFragmentSubcomponent extends AndroidInjector<CoolingMainFragment> {
        @Subcomponent.Factory
        interface CoolingMainFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingMainFragment> {
        }
    }
}
