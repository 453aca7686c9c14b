/*
 * Lets dagger.android inject OneTapBoostActivity. The bound factory is stored in the injector map
 * under the activity's class. Each injection creates an ActivityScope subcomponent that installs
 * OneTapBoostModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.onetap.OneTapBoostActivity;
import com.evbebex.cleaner.booster.ui.onetap.OneTapBoostModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {OneTapBoostActivityModule.OneTapBoostActivitySubcomponent.class})
public abstract class OneTapBoostActivityModule {

    private OneTapBoostActivityModule() {
    }

    // The subcomponent lives for one injection of one activity object, so ActivityScope bindings
    // are not shared between activity instances.
    @ActivityScope
    @Subcomponent(modules = {OneTapBoostModule.class})
    public interface OneTapBoostActivitySubcomponent extends AndroidInjector<OneTapBoostActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<OneTapBoostActivity> {
        }

    }

    // The ClassKey ties this factory to OneTapBoostActivity, and only one binding may use
    // that key.
    @ClassKey(OneTapBoostActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(OneTapBoostActivitySubcomponent.Builder builder);
}
