/*
 * Lets dagger.android inject PhotosCleanActivity. The subcomponent's factory is stored in the
 * injector map under that activity's class. When the activity is injected, the factory builds an
 * ActivityScope subcomponent that installs PhotoCleanModule.
 */
package com.evbebex.cleaner.booster.di.module;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.ActivityScope;
import com.evbebex.cleaner.booster.ui.photoclean.PhotoCleanModule;
import com.evbebex.cleaner.booster.ui.photoclean.PhotosCleanActivity;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = {PhotosCleanActivityModule.PhotosCleanActivitySubcomponent.class})
public abstract class PhotosCleanActivityModule {

    private PhotosCleanActivityModule() {
    }

    // ActivityScope bindings are held once per subcomponent, and each subcomponent is tied to a
    // single injected activity object.
    @ActivityScope
    @Subcomponent(modules = {PhotoCleanModule.class})
    public interface PhotosCleanActivitySubcomponent extends AndroidInjector<PhotosCleanActivity> {
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<PhotosCleanActivity> {
        }
    }

    // The ClassKey ties this factory to PhotosCleanActivity, and only one binding may use
    // that key.
    @ClassKey(PhotosCleanActivity.class)
    @IntoMap
    @Binds
    abstract AndroidInjector.Factory<?> bindInjectorFactory(PhotosCleanActivitySubcomponent.Builder builder);
}
