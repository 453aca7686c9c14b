package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingFragment2Module.CoolingFragment2Subcomponent.class})
public abstract class CoolingFragment2Module {

    // Private and empty, so nothing outside can extend this class, which holds only declarations.
    private CoolingFragment2Module(){

    }

    // Keep CoolingFragment2.class in step with the type argument of
    // CoolingFragment2SubcomponentBuilder.
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(CoolingFragment2.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingFragment2Subcomponent.CoolingFragment2SubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent
    public interface CoolingFragment2Subcomponent extends AndroidInjector<CoolingFragment2> {
        @Subcomponent.Factory
        interface CoolingFragment2SubcomponentBuilder extends AndroidInjector.Factory<CoolingFragment2> {
        }
    }
}
