package com.evbebex.cleaner.booster.ui.battery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.ResultCardFragment;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent for ResultCardFragment. The private constructor blocks instances, as only
 * the binding method is used.
 */
@Module(subcomponents = BatteryResultActivityModule.ResultCardFragmentSubcomponent.class
)
public abstract class BatteryResultActivityModule
{
    private BatteryResultActivityModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface ResultCardFragmentSubcomponent extends AndroidInjector<ResultCardFragment>
    {
        @Subcomponent.Factory
        interface ResultCardFragmentSubcomponentBuilder extends AndroidInjector.Factory<ResultCardFragment>
        {
        
        }
    }
    
    /**
     * BoostResultActivityModule binds the same ResultCardFragment key. A duplicate key in one
     * component fails the build, so these two modules must go to separate components.
     */
    @ClassKey(ResultCardFragment.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeResultCardFragmentInjector(ResultCardFragmentSubcomponent.ResultCardFragmentSubcomponentBuilder builder);
}
