package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.other.InstallAppCleanActivity;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the InstallAppCleanActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {InstallAppCleanActivityModule.InstallAppCleanActivitySubcomponent.class})
public abstract class InstallAppCleanActivityModule {

    // Lists no modules, so only bindings from the parent component reach this activity.
    @ActivityScope
    @SubcomponentAnnotation
    public interface InstallAppCleanActivitySubcomponent extends AndroidInjector<InstallAppCleanActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<InstallAppCleanActivity> {
        }

    }

    // Holds only abstract declarations and is never instantiated.
    private InstallAppCleanActivityModule() {
    }

    // The ClassMarker key ties this factory to InstallAppCleanActivity, and only one binding may
    // use that key.
    @ClassMarker(InstallAppCleanActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(InstallAppCleanActivitySubcomponent.Builder builder);
}
