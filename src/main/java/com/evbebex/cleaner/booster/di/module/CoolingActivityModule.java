/*
 * Hooks CoolingActivity into dagger.android injection. The subcomponent's factory is added to the
 * injector map under CoolingActivity's class. Each injection builds an ActivityScope subcomponent
 * that installs CoolingModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.cooling.CoolingActivity;
import com.evbebex.cleaner.booster.ui.cooling.CoolingModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {CoolingActivityModule.CoolingActivitySubcomponent.class})
public abstract class CoolingActivityModule {

    private CoolingActivityModule() {
    }

    @ActivityScope
    @Subcomponent(modules = {CoolingModule.class})
    public interface CoolingActivitySubcomponent extends AndroidInjector<CoolingActivity> {
        // This factory's create method takes the CoolingActivity instance and binds it into the
        // graph. Dagger generates the implementation.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<CoolingActivity> {
        }

    }

    // The ClassKey ties this factory to CoolingActivity, and only one binding may use that
    // key.
    @ClassKey(CoolingActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(CoolingActivitySubcomponent.Builder builder);
}
