package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.boost.BoostActivity;
import com.evbebex.cleaner.booster.ui.boost.BoostModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the BoostActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {BoostActivityModule.BoostActivitySubcomponent.class})
public abstract class BoostActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private BoostActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in BoostModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {BoostModule.class})
    public interface BoostActivitySubcomponent extends AndroidInjector<BoostActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<BoostActivity> {
        }
    }

    // The ClassMarker key ties this factory to BoostActivity, and only one binding may use that
    // key.
    @ClassMarker(BoostActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BoostActivitySubcomponent.Builder builder);
}
