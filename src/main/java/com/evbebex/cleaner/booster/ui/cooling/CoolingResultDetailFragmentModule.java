package com.evbebex.cleaner.booster.ui.cooling;

import text.marked.d_2;

import com.evbebex.cleaner.booster.ui.result.ResultActivity;

import dagger.android.AndroidInjector;

import app.di.c_2;

import app.codec4.h_2;
import app.codec4.k_2;

@h_2(subcomponents = {CoolingResultDetailFragmentModule.CoolingResultDetailFragmentSubcomponent.class})
public abstract class CoolingResultDetailFragmentModule {

    private CoolingResultDetailFragmentModule(){

    }

    // The target is ResultActivity from ui.result. The class named here and the builder's type
    // argument must stay equal.
    @x1.a_2
    @d_2
    @a2.a_2(ResultActivity.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingResultDetailFragmentSubcomponent.CoolingResultDetailFragmentSubcomponentBuilder builder);

    // This extends AndroidInjector<ResultActivity>, so it injects the members of that activity.
    @c_2
    @k_2
    public interface CoolingResultDetailFragmentSubcomponent extends AndroidInjector<ResultActivity> {
        @k_2.b_2
        interface CoolingResultDetailFragmentSubcomponentBuilder extends AndroidInjector.Factory<ResultActivity> {
        }
    }
}
