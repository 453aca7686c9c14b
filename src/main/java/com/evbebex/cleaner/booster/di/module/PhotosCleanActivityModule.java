package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.photoclean.PhotoCleanModule;
import com.evbebex.cleaner.booster.ui.photoclean.PhotosCleanActivity;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the PhotosCleanActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {PhotosCleanActivityModule.PhotosCleanActivitySubcomponent.class})
public abstract class PhotosCleanActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private PhotosCleanActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // PhotoCleanModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {PhotoCleanModule.class})
    public interface PhotosCleanActivitySubcomponent extends AndroidInjector<PhotosCleanActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<PhotosCleanActivity> {
        }
    }

    // The ClassMarker key ties this factory to PhotosCleanActivity, and only one binding may use
    // that key.
    @ClassMarker(PhotosCleanActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PhotosCleanActivitySubcomponent.Builder builder);
}
