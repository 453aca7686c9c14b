package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanActivity;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the NotificationCleanActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {NotificationCleanActivityModule.NotificationCleanActivitySubcomponent.class})
public abstract class NotificationCleanActivityModule {
    // Holds only abstract declarations and is never instantiated.
    private NotificationCleanActivityModule() {
    }


    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // NotificationCleanModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {NotificationCleanModule.class})
    public interface NotificationCleanActivitySubcomponent extends AndroidInjector<NotificationCleanActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<NotificationCleanActivity> {
        }
    }

    // The ClassMarker key ties this factory to NotificationCleanActivity, and only one binding may
    // use that key.
    @ClassMarker(NotificationCleanActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(NotificationCleanActivitySubcomponent.Builder builder);
}
