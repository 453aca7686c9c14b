package com.evbebex.cleaner.booster.ui.junk;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import com.evbebex.cleaner.booster.ui.result.ResultCardFragment;

import dagger.android.AndroidInjector;

/**
 * The key is ResultCardFragment from the result package. The entry is found only for that exact class.
 */
@Module(subcomponents = JunkResultModule.JunkResultSubcomponent.class)
public abstract class JunkResultModule {
  private JunkResultModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(ResultCardFragment.class)
  abstract AndroidInjector.Factory<?> bindJunkResultInjector(JunkResultSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface JunkResultSubcomponent extends AndroidInjector<ResultCardFragment> {
    /**
     * A new subcomponent per injected ResultCardFragment, so FragmentScope objects are per fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<ResultCardFragment> {
    }
  }
}
