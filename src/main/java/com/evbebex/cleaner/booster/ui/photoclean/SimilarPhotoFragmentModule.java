package com.evbebex.cleaner.booster.ui.photoclean;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.Qualifier;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Each SimilarPhotoFragment injection creates a fresh subcomponent from this Builder.
 * Qualifier bindings therefore live for one fragment instance.
 */
@Module(subcomponents = SimilarPhotoFragmentModule.SimilarPhotoFragmentSubcomponent.class)
public abstract class SimilarPhotoFragmentModule {
  private SimilarPhotoFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(SimilarPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SimilarPhotoFragmentSubcomponent.Builder builder);

  @Subcomponent
  @Qualifier
  public interface SimilarPhotoFragmentSubcomponent extends
      AndroidInjector<SimilarPhotoFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<SimilarPhotoFragment> {}
  }
}
