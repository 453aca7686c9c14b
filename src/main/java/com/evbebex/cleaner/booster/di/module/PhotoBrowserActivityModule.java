package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.photoclean.PhotoBrowserActivity;
import com.evbebex.cleaner.booster.ui.photoclean.PhotoBrowserModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the PhotoBrowserActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {PhotoBrowserActivityModule.PhotoBrowserActivitySubcomponent.class})
public abstract class PhotoBrowserActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private PhotoBrowserActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // PhotoBrowserModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {PhotoBrowserModule.class})
    public interface PhotoBrowserActivitySubcomponent extends AndroidInjector<PhotoBrowserActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<PhotoBrowserActivity> {
        }
    }

    // The ClassMarker key ties this factory to PhotoBrowserActivity, and only one binding may use
    // that key.
    @ClassMarker(PhotoBrowserActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PhotoBrowserActivitySubcomponent.Builder builder);
}
