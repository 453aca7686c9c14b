package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import com.evbebex.cleaner.booster.ui.result.ResultCardFragment;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingResultDetailFragmentModule.CoolingResultDetailFragmentSubcomponent.class})
public abstract class CoolingResultDetailFragmentModule {

    private CoolingResultDetailFragmentModule(){

    }

    // The target is ResultCardFragment from ui.result. The class named here and the builder's type
    // argument must stay equal.
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(ResultCardFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingResultDetailFragmentSubcomponent.CoolingResultDetailFragmentSubcomponentBuilder builder);

    // This extends AndroidInjector<ResultCardFragment>, so it injects the members of that fragment.
    @FragmentScope
    @Subcomponent
    public interface CoolingResultDetailFragmentSubcomponent extends AndroidInjector<ResultCardFragment> {
        @Subcomponent.Factory
        interface CoolingResultDetailFragmentSubcomponentBuilder extends AndroidInjector.Factory<ResultCardFragment> {
        }
    }
}
