package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

@h_2(subcomponents = {CoolingFragment2Module.CoolingFragment2Subcomponent.class})
public abstract class CoolingFragment2Module {

    // Private and empty, so nothing outside can extend this class, which holds only declarations.
    private CoolingFragment2Module(){

    }

    // Keep CoolingFragment2.class in step with the type argument of
    // CoolingFragment2SubcomponentBuilder.
    @x1.a_2
    @d_2
    @a2.a_2(CoolingFragment2.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingFragment2Subcomponent.CoolingFragment2SubcomponentBuilder builder);

    @c_2
    @k_2
    public interface CoolingFragment2Subcomponent extends AndroidInjector<CoolingFragment2> {
        @k_2.b_2
        interface CoolingFragment2SubcomponentBuilder extends AndroidInjector.Factory<CoolingFragment2> {
        }
    }
}
