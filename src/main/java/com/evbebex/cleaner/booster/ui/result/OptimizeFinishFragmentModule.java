package com.evbebex.cleaner.booster.ui.result;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The class key here is OptimizeFinishFragment. The key, the AndroidInjector type and the Builder
 * type must all keep naming that fragment.
 */
@Module(subcomponents = OptimizeFinishFragmentModule.OptimizeFinishFragmentSubcomponent.class)
public abstract class OptimizeFinishFragmentModule {
  private OptimizeFinishFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(OptimizeFinishFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      OptimizeFinishFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface OptimizeFinishFragmentSubcomponent extends
      AndroidInjector<OptimizeFinishFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<OptimizeFinishFragment> {}
  }
}
