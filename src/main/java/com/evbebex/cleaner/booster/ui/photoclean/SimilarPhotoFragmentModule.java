/*
 * Adds SimilarPhotoFragment to the AndroidInjector factory map. The @Binds method exposes the
 * subcomponent's Builder under the fragment's class key, and dispatching injection uses that entry
 * when the fragment requests injection.
 */
package com.evbebex.cleaner.booster.ui.photoclean;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Each SimilarPhotoFragment injection creates a fresh subcomponent from this Builder.
 * FragmentScope bindings therefore live for one fragment instance.
 */
@Module(subcomponents = SimilarPhotoFragmentModule.SimilarPhotoFragmentSubcomponent.class)
public abstract class SimilarPhotoFragmentModule {
  private SimilarPhotoFragmentModule() {
  }

  /**
   * The class key must match the subcomponent's AndroidInjector type argument, because a mismatch
   * would hand the fragment a factory for another type.
   */
  @Binds
  @IntoMap
  @ClassKey(SimilarPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimilarPhotoFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface SimilarPhotoFragmentSubcomponent extends
      AndroidInjector<SimilarPhotoFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SimilarPhotoFragment> {}
  }
}
