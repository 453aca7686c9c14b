package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

@h_2(subcomponents = {CoolingSecondaryFragmentModule.CoolingSecondaryFragmentSubcomponent.class})
public abstract class CoolingSecondaryFragmentModule {

    // Private and empty: the class holds only declarations.
    private CoolingSecondaryFragmentModule(){

    }

    // The class named above and the builder's type argument are both CoolingSecondaryFragment.
    // Change them together.
    @x1.a_2
    @d_2
    @a2.a_2(CoolingSecondaryFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingSecondaryFragmentSubcomponent.CoolingSecondaryFragmentSubcomponentBuilder builder);


    @c_2
    @k_2
    public interface CoolingSecondaryFragmentSubcomponent extends AndroidInjector<CoolingSecondaryFragment> {
        @k_2.b_2
        interface CoolingSecondaryFragmentSubcomponentBuilder  extends AndroidInjector.Factory<CoolingSecondaryFragment> {

        }
    }
}
