package com.evbebex.cleaner.booster.ui.result;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import app.di.FragmentScope;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The class key here is ResultCardFragment. The key, the AndroidInjector type and the Builder's
 * factory type must all name ResultCardFragment.
 */
@Module(subcomponents = ResultFragmentModule.ResultFragmentSubcomponent.class)
public abstract class ResultFragmentModule {
  private ResultFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(ResultCardFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ResultFragmentSubcomponent.Builder builder);

  @Subcomponent
  @FragmentScope
  public interface ResultFragmentSubcomponent extends
      AndroidInjector<ResultCardFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ResultCardFragment> {}
  }
}
