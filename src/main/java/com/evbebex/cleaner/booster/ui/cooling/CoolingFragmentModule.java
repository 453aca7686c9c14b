/*
 * Registers how CoolingFragment gets injected: a FragmentScope subcomponent whose factory is bound
 * into the dagger-android map under the CoolingFragment class key, where a
 * DispatchingAndroidInjector finds it by the fragment's runtime class.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingFragmentModule.CoolingFragmentSubcomponent.class})
public abstract class CoolingFragmentModule {

    private CoolingFragmentModule(){

    }

    // The ClassKey here and the type argument of CoolingFragmentSubcomponentBuilder must name the
    // same class.
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CoolingFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingFragmentSubcomponent.CoolingFragmentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent
    public interface CoolingFragmentSubcomponent extends AndroidInjector<CoolingFragment> {
        @Subcomponent.Factory
        interface CoolingFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingFragment> {
        }
    }
}
