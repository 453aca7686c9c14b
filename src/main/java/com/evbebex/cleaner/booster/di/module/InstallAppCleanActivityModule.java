/*
 * Enables dagger.android injection for InstallAppCleanActivity. The factory is stored in the map
 * under that activity class. The subcomponent installs no modules of its own, so the activity gets
 * only bindings inherited from the parent plus the activity itself.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.other.InstallAppCleanActivity;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {InstallAppCleanActivityModule.InstallAppCleanActivitySubcomponent.class})
public abstract class InstallAppCleanActivityModule {

    @ActivityScope
    @Subcomponent
    public interface InstallAppCleanActivitySubcomponent extends AndroidInjector<InstallAppCleanActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<InstallAppCleanActivity> {
        }

    }

    // The constructor is private because Dagger never instantiates this module, and its @Binds
    // method is abstract.
    private InstallAppCleanActivityModule() {
    }

    // The ClassKey ties this factory to InstallAppCleanActivity, and only one binding may
    // use that key.
    @ClassKey(InstallAppCleanActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(InstallAppCleanActivitySubcomponent.Builder builder);
}
