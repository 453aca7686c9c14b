package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.MainActivity;
import com.evbebex.cleaner.booster.ui.MainModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the MainActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {MainActivityModule.MainActivitySubcomponent.class})
public abstract class MainActivityModule {

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in MainModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {MainModule.class})
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<MainActivity> {
        }
    }

    // Holds only abstract declarations and is never instantiated.
    private MainActivityModule() {
    }

    // The ClassMarker key ties this factory to MainActivity, and only one binding may use that
    // key.
    @ClassMarker(MainActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(MainActivitySubcomponent.Builder builder);
}
