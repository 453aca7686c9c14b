package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

@h_2(subcomponents = {CoolingFragmentModule.CoolingFragmentSubcomponent.class})
public abstract class CoolingFragmentModule {

    // Private and empty: the class holds only abstract declarations, and no outside class can
    // extend it.
    private CoolingFragmentModule(){

    }

    // CoolingFragment.class and the builder's type argument must name the same class. Change them
    // together.
    @x1.a_2
    @d_2
    @a2.a_2(CoolingFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingFragmentSubcomponent.CoolingFragmentSubcomponentBuilder builder);

    @c_2
    @k_2
    public interface CoolingFragmentSubcomponent extends AndroidInjector<CoolingFragment> {
        @k_2.b_2
        interface CoolingFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingFragment> {
        }
    }
}
