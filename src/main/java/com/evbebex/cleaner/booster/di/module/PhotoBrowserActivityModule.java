/*
 * Registers PhotoBrowserActivity for dagger.android injection. The factory goes into the injector
 * map under the activity's class. On injection it creates an ActivityScope subcomponent that
 * installs PhotoBrowserModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.photoclean.PhotoBrowserActivity;
import com.evbebex.cleaner.booster.ui.photoclean.PhotoBrowserModule;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PhotoBrowserActivityModule.PhotoBrowserActivitySubcomponent.class})
public abstract class PhotoBrowserActivityModule {

    private PhotoBrowserActivityModule() {
    }

    @ActivityScope
    @Subcomponent(modules = {PhotoBrowserModule.class})
    public interface PhotoBrowserActivitySubcomponent extends AndroidInjector<PhotoBrowserActivity> {
        // Dagger implements this factory. Its create method binds the PhotoBrowserActivity it is
        // given, so bindings in PhotoBrowserModule can use that activity.
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<PhotoBrowserActivity> {
        }
    }

    // The ClassKey ties this factory to PhotoBrowserActivity, and only one binding may use
    // that key.
    @ClassKey(PhotoBrowserActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PhotoBrowserActivitySubcomponent.Builder builder);
}
