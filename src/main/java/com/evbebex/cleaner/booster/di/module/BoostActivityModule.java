/*
 * Connects BoostActivity to dagger.android. The bound factory is stored in the injector map under
 * BoostActivity's class. It creates an ActivityScope subcomponent with BoostModule, which then
 * injects the activity's fields.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.boost.BoostActivity;
import com.evbebex.cleaner.booster.ui.boost.BoostModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BoostActivityModule.BoostActivitySubcomponent.class})
public abstract class BoostActivityModule {

    // The constructor is private because the class holds only an abstract @Binds method and nested
    // declarations, so Dagger needs no instance of it.
    private BoostActivityModule() {
    }

    @ActivityScope
    @Subcomponent(modules = {BoostModule.class})
    public interface BoostActivitySubcomponent extends AndroidInjector<BoostActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<BoostActivity> {
        }
    }

    // The ClassKey ties this factory to BoostActivity, and only one binding may use that
    // key.
    @ClassKey(BoostActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BoostActivitySubcomponent.Builder builder);
}
