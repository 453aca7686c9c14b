package com.evbebex.cleaner.booster.ui.boost;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import dagger.android.AndroidInjector;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.ResultActivity;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the subcomponent for ResultActivity. The private constructor blocks instances.
 */
@Module(subcomponents = BoostResultActivityModule.BoostResultActivitySubcomponent.class
)
public abstract class BoostResultActivityModule
{
    private BoostResultActivityModule() { }
    
    @FragmentScope
    @Subcomponent
    public interface BoostResultActivitySubcomponent extends AndroidInjector<ResultActivity>
    {
        @Subcomponent.Factory
        interface BoostResultActivitySubcomponentBuilder extends AndroidInjector.Factory<ResultActivity>
        {
        
        }
    }
    
    /**
     * BatteryResultActivityModule also uses the ResultActivity key, so these two modules belong in
     * separate components or the build fails on a duplicate key.
     */
    @ClassKey(ResultActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> contributeResultActivityInjector(BoostResultActivitySubcomponent.BoostResultActivitySubcomponentBuilder builder);
}
