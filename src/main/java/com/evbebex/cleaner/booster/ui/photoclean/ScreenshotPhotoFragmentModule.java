/*
 * Registers the ScreenshotPhotoFragment subcomponent's Builder in the AndroidInjector factory map,
 * keyed by the fragment's class. Dispatching injection can then find it and create a FragmentScope
 * subcomponent for each injected fragment.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ScreenshotPhotoFragmentModule.ScreenshotPhotoFragmentSubcomponent.class)
public abstract class ScreenshotPhotoFragmentModule {
  private ScreenshotPhotoFragmentModule() {
  }

  /**
   * The key, the AndroidInjector type and the Builder type must all name ScreenshotPhotoFragment
   * for the map lookup to yield a matching factory.
   */
  @Binds
  @IntoMap
  @ClassKey(ScreenshotPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ScreenshotPhotoFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface ScreenshotPhotoFragmentSubcomponent extends
      AndroidInjector<ScreenshotPhotoFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ScreenshotPhotoFragment> {}
  }
}
