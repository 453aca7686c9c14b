package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

/**
 * Lists CoolingScaningFragmentSubcomponent. Its builder is the parameter of the method below.
 */
@h_2(subcomponents = {CoolingScaningFragmentModule.CoolingScaningFragmentSubcomponent.class})
public abstract class CoolingScaningFragmentModule {

    private CoolingScaningFragmentModule(){

    }

    // The class named above must match the builder's type argument, CoolingScaningFragment.
    @x1.a_2
    @d_2
    @a2.a_2(CoolingScaningFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingScaningFragmentSubcomponent.CoolingScaningFragmentSubcomponentBuilder builder);

    @c_2
    @k_2
    public interface CoolingScaningFragmentSubcomponent extends AndroidInjector<CoolingScaningFragment> {
        @k_2.b_2
        interface CoolingScaningFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingScaningFragment> {
        }
    }
}
