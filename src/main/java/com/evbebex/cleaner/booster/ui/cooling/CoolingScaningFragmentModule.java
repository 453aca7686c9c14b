/*
 * Makes CoolingScaningFragment injectable through dagger-android: it declares a FragmentScope
 * subcomponent for that fragment and puts the subcomponent's factory into the multibound map under
 * CoolingScaningFragment.class.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingScaningFragmentModule.CoolingScaningFragmentSubcomponent.class})
public abstract class CoolingScaningFragmentModule {

    private CoolingScaningFragmentModule(){

    }

    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CoolingScaningFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingScaningFragmentSubcomponent.CoolingScaningFragmentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent
    public interface CoolingScaningFragmentSubcomponent extends AndroidInjector<CoolingScaningFragment> {
        /**
         * AndroidInjector.Factory supplies create(CoolingScaningFragment), which builds a new
         * subcomponent for that fragment instance.
         */
        @Subcomponent.Factory
        interface CoolingScaningFragmentSubcomponentBuilder extends AndroidInjector.Factory<CoolingScaningFragment> {
        }
    }
}
