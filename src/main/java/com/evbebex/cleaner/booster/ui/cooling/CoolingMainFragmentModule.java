package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

/**
 * Lists the subcomponent whose builder is the parameter of the abstract method below.
 */
@h_2(subcomponents = {CoolingMainFragmentModule.CoolingMainFragmentSubcomponent.class})
public abstract class CoolingMainFragmentModule {

    private CoolingMainFragmentModule(){

    }

    // CoolingMainFragment.class and the builder's type argument must stay the same class.
    @x1.a_2
    @d_2
    @a2.a_2(CoolingMainFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingMainFragmentSubcomponent.CoolingMainFragmentSubcomponentBuilder builder);

    @c_2
    @k_2
    public interface CoolingMainFragmentSubcomponent extends AndroidInjector<CoolingMainFragment> {
        @k_2.b_2
        interface CoolingMainFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingMainFragment> {
        }
    }
}
