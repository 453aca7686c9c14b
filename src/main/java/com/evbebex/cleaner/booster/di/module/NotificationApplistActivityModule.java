/*
 * Makes NotificationApplistActivity injectable through dagger.android. The bound factory is stored
 * in the injector map under that activity's class. When the activity is injected, the factory
 * creates an ActivityScope subcomponent that installs NotificationViewModelModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationApplistActivity;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationViewModelModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {NotificationApplistActivityModule.NotificationApplistActivitySubcomponent.class})
public abstract class NotificationApplistActivityModule {

    // The constructor is private because the class has only an abstract @Binds method and nested
    // types, so Dagger never needs an instance.
    private NotificationApplistActivityModule() {
    }


    // ActivityScope bindings from NotificationViewModelModule are created once per subcomponent,
    // which means once per injected activity object.
    @ActivityScope
    @Subcomponent(modules = {NotificationViewModelModule.class})
    public interface NotificationApplistActivitySubcomponent extends AndroidInjector<NotificationApplistActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotificationApplistActivity> {
        }
    }

    // The ClassKey ties this factory to NotificationApplistActivity, and only one binding
    // may use that key.
    @ClassKey(NotificationApplistActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(NotificationApplistActivitySubcomponent.Builder builder);
}
