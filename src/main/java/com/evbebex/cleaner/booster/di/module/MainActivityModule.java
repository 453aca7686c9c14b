/*
 * Registers MainActivity for dagger.android injection. The factory of the nested subcomponent is
 * added to the map under MainActivity's class. On injection, that factory creates an ActivityScope
 * subcomponent that installs MainModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.MainActivity;
import com.evbebex.cleaner.booster.ui.MainModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {MainActivityModule.MainActivitySubcomponent.class})
public abstract class MainActivityModule {

    @ActivityScope
    @Subcomponent(modules = {MainModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        // Dagger generates this factory. Its create method binds the MainActivity it receives into
        // the subcomponent it builds.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<MainActivity> {
        }
    }

    private MainActivityModule() {
    }

    // The ClassKey ties this factory to MainActivity, and only one binding may use that
    // key.
    @ClassKey(MainActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MainActivitySubcomponent.Builder builder);
}
