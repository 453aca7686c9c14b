/*
 * Binds the injector for OptimizeFinishFragment from ui.result under this cooling module: a
 * FragmentScope subcomponent whose factory enters the dagger-android map keyed by
 * OptimizeFinishFragment.class.
 */
package com.evbebex.cleaner.booster.ui.cooling;

import dagger.multibindings.IntoMap;

import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import dagger.Module;
import dagger.Subcomponent;

@Module(subcomponents = {CoolingResultFragmentModule.CoolingResultFragmentSubcomponent.class})
public abstract class CoolingResultFragmentModule {

    private CoolingResultFragmentModule(){

    }

    // The ClassKey, the subcomponent's AndroidInjector type and the builder's type argument all
    // name OptimizeFinishFragment and must change together.
    @dagger.Binds
    @IntoMap
    @dagger.multibindings.ClassKey(OptimizeFinishFragment.class)
    abstract AndroidInjector.Factory<?> bindFragmentInjectorFactory(CoolingResultFragmentSubcomponent.CoolingResultFragmentSubcomponentBuilder builder);

    @FragmentScope
    @Subcomponent
    public interface CoolingResultFragmentSubcomponent extends AndroidInjector<OptimizeFinishFragment> {
        @Subcomponent.Factory
        interface CoolingResultFragmentSubcomponentBuilder extends AndroidInjector.Factory<OptimizeFinishFragment> {
        }
    }
}
