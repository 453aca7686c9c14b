/*
 * Supplies the injector for CoolingOptimizeFragment: a FragmentScope subcomponent extending
 * AndroidInjector<CoolingOptimizeFragment>, whose factory is added by key to the map that
 * DispatchingAndroidInjector searches by the fragment's class.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingSecondaryFragmentModule.CoolingSecondaryFragmentSubcomponent.class})
public abstract class CoolingSecondaryFragmentModule {

    private CoolingSecondaryFragmentModule(){

    }

    // The class named above and the builder's type argument are both CoolingOptimizeFragment.
    // Change them together.
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CoolingOptimizeFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingSecondaryFragmentSubcomponent.CoolingSecondaryFragmentSubcomponentBuilder builder);


    // Scoped to FragmentScope, so bindings with that scope live as long as this subcomponent,
    // which dagger-android creates for each injected fragment.
    @FragmentScope
    @Subcomponent
    public interface CoolingSecondaryFragmentSubcomponent extends AndroidInjector<CoolingOptimizeFragment> {
        @Subcomponent.Factory
        interface CoolingSecondaryFragmentSubcomponentBuilder  extends AndroidInjector.Factory<CoolingOptimizeFragment> {

        }
    }
}
