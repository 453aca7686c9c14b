package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.onetap.OneTapBoostActivity;
import com.evbebex.cleaner.booster.ui.onetap.OneTapBoostModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the OneTapBoostActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {OneTapBoostActivityModule.OneTapBoostActivitySubcomponent.class})
public abstract class OneTapBoostActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private OneTapBoostActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // OneTapBoostModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {OneTapBoostModule.class})
    public interface OneTapBoostActivitySubcomponent extends AndroidInjector<OneTapBoostActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<OneTapBoostActivity> {
        }

    }

    // The ClassMarker key ties this factory to OneTapBoostActivity, and only one binding may use
    // that key.
    @ClassMarker(OneTapBoostActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(OneTapBoostActivitySubcomponent.Builder builder);
}
