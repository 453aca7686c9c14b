package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationApplistActivity;
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationViewModelModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the NotificationApplistActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {NotificationApplistActivityModule.NotificationApplistActivitySubcomponent.class})
public abstract class NotificationApplistActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private NotificationApplistActivityModule() {
    }


    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // NotificationViewModelModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {NotificationViewModelModule.class})
    public interface NotificationApplistActivitySubcomponent extends AndroidInjector<NotificationApplistActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<NotificationApplistActivity> {
        }
    }

    // The ClassMarker key ties this factory to NotificationApplistActivity, and only one binding
    // may use that key.
    @ClassMarker(NotificationApplistActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(NotificationApplistActivitySubcomponent.Builder builder);
}
