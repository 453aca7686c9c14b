/*
 * Lets dagger.android inject AppManagerActivity. The @Binds @IntoMap method adds the
 * subcomponent's factory to the map keyed by activity class. When injection runs, that factory
 * builds an ActivityScope subcomponent that installs AppManagerModule and injects the activity's
 * members.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.appmanager.AppManagerActivity;
import com.evbebex.cleaner.booster.ui.appmanager.AppManagerModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {AppManagerActivityModule.AppManagerActivitySubcomponent.class})
public abstract class AppManagerActivityModule {

    // The constructor is private because Dagger only reads the abstract @Binds method and the
    // nested types, and never creates an instance.
    private AppManagerActivityModule() {
    }

    @ActivityScope
    @Subcomponent(modules = {AppManagerModule.class})
    public interface AppManagerActivitySubcomponent extends AndroidInjector<AppManagerActivity> {
        // Dagger implements this factory. Its create method binds the given activity into the new
        // subcomponent, so each subcomponent serves one activity object.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<AppManagerActivity> {
        }
    }

    // The ClassKey ties this factory to AppManagerActivity, and only one binding may use
    // that key.
    @ClassKey(AppManagerActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(AppManagerActivitySubcomponent.Builder builder);
}
