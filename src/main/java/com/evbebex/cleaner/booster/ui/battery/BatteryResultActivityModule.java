package com.evbebex.cleaner.booster.ui.battery;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.ResultActivity;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent for ResultActivity. The private constructor blocks instances, as only
 * the binding method is used.
 */
@Module(subcomponents = BatteryResultActivityModule.ResultActivitySubcomponent.class
)
public abstract class BatteryResultActivityModule
{
    private BatteryResultActivityModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface ResultActivitySubcomponent extends AndroidInjector<ResultActivity>
    {
        @Subcomponent.Factory
        interface ResultActivitySubcomponentBuilder extends AndroidInjector.Factory<ResultActivity>
        {
        
        }
    }
    
    /**
     * BoostResultActivityModule binds the same ResultActivity key. A duplicate key in one
     * component fails the build, so these two modules must go to separate components.
     */
    @ClassKey(ResultActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeResultActivityInjector(ResultActivitySubcomponent.ResultActivitySubcomponentBuilder builder);
}
