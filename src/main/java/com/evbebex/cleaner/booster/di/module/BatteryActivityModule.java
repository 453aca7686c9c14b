package com.evbebex.cleaner.booster.di.module;

import injection.BindingAnnotation;
import injection.ModuleAnnotation;
import injection.SubcomponentAnnotation;
import scope.ActivityScope;
import com.evbebex.cleaner.booster.ui.battery.BatteryActivity;
import com.evbebex.cleaner.booster.ui.battery.BatteryFragmentModule;
import dagger.android.AndroidInjector;
import text.marked.ClassMarker;
import multibinding.MapMarker;

/**
 * Declares the BatteryActivity subcomponent, so the builder bound below can create it.
 */
@ModuleAnnotation(subcomponents = {BatteryActivityModule.BatteryActivitySubcomponent.class})
public abstract class BatteryActivityModule {

    // Holds only abstract declarations and is never instantiated.
    private BatteryActivityModule() {
    }

    // Bindings marked ActivityScope live as long as this subcomponent. It pulls in
    // BatteryFragmentModule.
    @ActivityScope
    @SubcomponentAnnotation(modules = {BatteryFragmentModule.class})
    public interface BatteryActivitySubcomponent extends AndroidInjector<BatteryActivity> {
        @SubcomponentAnnotation.BuilderMarker
        interface Builder extends AndroidInjector.Factory<BatteryActivity> {
        }

    }

    // The ClassMarker key ties this factory to BatteryActivity, and only one binding may use that
    // key.
    @ClassMarker(BatteryActivity.class)
    @MapMarker
    @BindingAnnotation
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BatteryActivitySubcomponent.Builder builder);
}
