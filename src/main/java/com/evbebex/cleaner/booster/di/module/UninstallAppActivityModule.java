/*
 * Enables dagger.android injection for UninstallAppActivity. The subcomponent's factory is stored
 * in the map under that activity class. The subcomponent installs no modules of its own, so it
 * sees only parent bindings plus the activity instance.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.other.UninstallAppActivity;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {UninstallAppActivityModule.UninstallAppActivitySubcomponent.class})
public abstract class UninstallAppActivityModule {

    @ActivityScope
    @Subcomponent
    public interface UninstallAppActivitySubcomponent extends AndroidInjector<UninstallAppActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<UninstallAppActivity> {
        }

    }

    // The constructor is private because the module is never instantiated, and its only method is
    // an abstract @Binds declaration.
    private UninstallAppActivityModule() {
    }

    // The ClassKey ties this factory to UninstallAppActivity, and only one binding may use
    // that key.
    @ClassKey(UninstallAppActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(UninstallAppActivitySubcomponent.Builder builder);
}
