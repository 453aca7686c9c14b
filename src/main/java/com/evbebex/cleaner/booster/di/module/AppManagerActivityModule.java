package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.appmanager.AppManagerActivity;
import com.evbebex.cleaner.booster.ui.appmanager.AppManagerModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the AppManagerActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {AppManagerActivityModule.AppManagerActivitySubcomponent.class})
public abstract class AppManagerActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private AppManagerActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // AppManagerModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {AppManagerModule.class})
    public interface AppManagerActivitySubcomponent extends AndroidInjector<AppManagerActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<AppManagerActivity> {
        }
    }

    // The ClassMarker key ties this factory to AppManagerActivity, and only one binding may use
    // that key.
    @ClassMarker(AppManagerActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(AppManagerActivitySubcomponent.Builder builder);
}
