/*
 * Connects OptimisizeResultActivity to dagger.android. The subcomponent factory is added to the
 * injector map under that activity class. When the activity is injected, the factory builds an
 * ActivityScope subcomponent that installs ResultFragmentProvider.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity;
import com.evbebex.cleaner.booster.ui.result.ResultFragmentProvider;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {OptimisizeResultActivityModule.OptimisizeResultActivitySubcomponent.class})
public abstract class OptimisizeResultActivityModule {

    private OptimisizeResultActivityModule() {
    }

    // Because each subcomponent belongs to one injected activity, ActivityScope bindings reachable
    // through ResultFragmentProvider are kept once per activity object.
    @ActivityScope
    @Subcomponent(modules = {ResultFragmentProvider.class})
    public interface OptimisizeResultActivitySubcomponent extends AndroidInjector<OptimisizeResultActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<OptimisizeResultActivity> {
        }
    }

    // The ClassKey ties this factory to OptimisizeResultActivity, and only one binding may
    // use that key.
    @ClassKey(OptimisizeResultActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(OptimisizeResultActivitySubcomponent.Builder builder);
}
