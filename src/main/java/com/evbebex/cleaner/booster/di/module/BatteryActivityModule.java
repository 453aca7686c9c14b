/*
 * Lets dagger.android inject BatteryActivity. The factory of the nested subcomponent is placed in
 * the injector map under BatteryActivity's class. When the activity is injected, that factory
 * creates a subcomponent that includes BatteryFragmentModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.battery.BatteryActivity;
import com.evbebex.cleaner.booster.ui.battery.BatteryFragmentModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {BatteryActivityModule.BatteryActivitySubcomponent.class})
public abstract class BatteryActivityModule {

    private BatteryActivityModule() {
    }

    // ActivityScope bindings inside this subcomponent are kept once per subcomponent, so each
    // injected BatteryActivity gets its own copies.
    @ActivityScope
    @Subcomponent(modules = {BatteryFragmentModule.class})
    public interface BatteryActivitySubcomponent extends AndroidInjector<BatteryActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<BatteryActivity> {
        }

    }

    // The ClassKey ties this factory to BatteryActivity, and only one binding may use that
    // key.
    @ClassKey(BatteryActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(BatteryActivitySubcomponent.Builder builder);
}
