package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity;
import com.evbebex.cleaner.booster.ui.result.ResultFragmentProvider;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the OptimisizeResultActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {OptimisizeResultActivityModule.OptimisizeResultActivitySubcomponent.class})
public abstract class OptimisizeResultActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private OptimisizeResultActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // ResultFragmentProvider for its fragments.
    @ActivityScope
    @SubcomponentAnnotation(modules = {ResultFragmentProvider.class})
    public interface OptimisizeResultActivitySubcomponent extends AndroidInjector<OptimisizeResultActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<OptimisizeResultActivity> {
        }
    }

    // The ClassMarker key ties this factory to OptimisizeResultActivity, and only one binding may
    // use that key.
    @ClassMarker(OptimisizeResultActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(OptimisizeResultActivitySubcomponent.Builder builder);
}
