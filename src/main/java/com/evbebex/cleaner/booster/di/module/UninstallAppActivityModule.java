package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.other.UninstallAppActivity;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the UninstallAppActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {UninstallAppActivityModule.UninstallAppActivitySubcomponent.class})
public abstract class UninstallAppActivityModule {

    // Lists no modules, so only bindings from the parent component reach this activity.
    @ActivityScope
    @SubcomponentAnnotation
    public interface UninstallAppActivitySubcomponent extends AndroidInjector<UninstallAppActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<UninstallAppActivity> {
        }

    }

    // Holds only abstract declarations and is never instantiated.
    private UninstallAppActivityModule() {
    }

    // The ClassMarker key ties this factory to UninstallAppActivity, and only one binding may use
    // that key.
    @ClassMarker(UninstallAppActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(UninstallAppActivitySubcomponent.Builder builder);
}
