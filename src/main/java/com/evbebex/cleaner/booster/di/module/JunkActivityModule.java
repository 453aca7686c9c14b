package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.junk.JunkActivity;
import com.evbebex.cleaner.booster.ui.junk.JunkFragmentsModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the JunkActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {JunkActivityModule.JunkActivitySubcomponent.class})
public abstract class JunkActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private JunkActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // JunkFragmentsModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {JunkFragmentsModule.class})
    public interface JunkActivitySubcomponent extends AndroidInjector<JunkActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<JunkActivity> {
        }
    }

    // The ClassMarker key ties this factory to JunkActivity, and only one binding may use that
    // key.
    @ClassMarker(JunkActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(JunkActivitySubcomponent.Builder builder);
}
