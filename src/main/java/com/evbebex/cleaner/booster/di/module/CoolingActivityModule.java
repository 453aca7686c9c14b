package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.cooling.CoolingActivity;
import com.evbebex.cleaner.booster.ui.cooling.CoolingModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the CoolingActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {CoolingActivityModule.CoolingActivitySubcomponent.class})
public abstract class CoolingActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private CoolingActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in CoolingModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {CoolingModule.class})
    public interface CoolingActivitySubcomponent extends AndroidInjector<CoolingActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<CoolingActivity> {
        }

    }

    // The ClassMarker key ties this factory to CoolingActivity, and only one binding may use that
    // key.
    @ClassMarker(CoolingActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(CoolingActivitySubcomponent.Builder builder);
}
