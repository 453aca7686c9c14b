/*
 * Registers NotificationCleanActivity with dagger.android. The subcomponent's factory is added to
 * the injector map under that class. Injecting the activity builds an ActivityScope subcomponent
 * that includes NotificationCleanModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanActivity;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {NotificationCleanActivityModule.NotificationCleanActivitySubcomponent.class})
public abstract class NotificationCleanActivityModule {
    private NotificationCleanActivityModule() {
    }


    @ActivityScope
    @Subcomponent(modules = {NotificationCleanModule.class})
    public interface NotificationCleanActivitySubcomponent extends AndroidInjector<NotificationCleanActivity> {
        // Dagger provides the implementation of this factory. Its create method receives the
        // NotificationCleanActivity and binds it into the new subcomponent, so modules there can
        // depend on it.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotificationCleanActivity> {
        }
    }

    // The ClassKey ties this factory to NotificationCleanActivity, and only one binding may
    // use that key.
    @ClassKey(NotificationCleanActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(NotificationCleanActivitySubcomponent.Builder builder);
}
