package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

@h_2(subcomponents = {CoolingResultFragmentModule.CoolingResultFragmentSubcomponent.class})
public abstract class CoolingResultFragmentModule {

    // Private and empty: the class holds only declarations.
    private CoolingResultFragmentModule(){

    }

    // The target is OptimizeFinishFragment from ui.result, not a class in this package. The class
    // named here and the builder's type argument must stay equal.
    @x1.a_2
    @d_2
    @a2.a_2(OptimizeFinishFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingResultFragmentSubcomponent.CoolingResultFragmentSubcomponentBuilder builder);

    @c_2
    @k_2
    public interface CoolingResultFragmentSubcomponent extends AndroidInjector<OptimizeFinishFragment> {
        @k_2.b_2
        interface CoolingResultFragmentSubcomponentBuilder extends AndroidInjector.Factory<OptimizeFinishFragment> {
        }
    }
}
