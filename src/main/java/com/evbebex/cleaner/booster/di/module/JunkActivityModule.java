/*
 * Registers JunkActivity with dagger.android. The subcomponent factory goes into the injector map
 * under JunkActivity's class. When the activity is injected, the factory builds an ActivityScope
 * subcomponent with JunkFragmentsModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.junk.JunkActivity;
import com.evbebex.cleaner.booster.ui.junk.JunkFragmentsModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {JunkActivityModule.JunkActivitySubcomponent.class})
public abstract class JunkActivityModule {

    private JunkActivityModule() {
    }

    // Bindings scoped with ActivityScope are shared inside one subcomponent, and each subcomponent
    // belongs to one injected JunkActivity.
    @ActivityScope
    @Subcomponent(modules = {JunkFragmentsModule.class})
    public interface JunkActivitySubcomponent extends AndroidInjector<JunkActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<JunkActivity> {
        }
    }

    // The ClassKey ties this factory to JunkActivity, and only one binding may use that
    // key.
    @ClassKey(JunkActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(JunkActivitySubcomponent.Builder builder);
}
