/*
 * Registers NotificationCleanGuideFragment with dagger.android, even though the module and
 * subcomponent names refer to an app list. The bind method files the subcomponent Builder under
 * that fragment class in the injector-factory map. Only an instance whose runtime class is exactly
 * NotificationCleanGuideFragment reaches this entry.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

@Module(subcomponents = NotificationAppListFragmentModule.NotificationAppListFragmentSubcomponent.class)
public abstract class NotificationAppListFragmentModule {
  /**
   * The constructor is private and the class is abstract, so this module is never instantiated.
   */
  private NotificationAppListFragmentModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(NotificationCleanGuideFragment.class)
  abstract AndroidInjector.Factory<?> bindNotificationAppListFragmentInjector(NotificationAppListFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface NotificationAppListFragmentSubcomponent
      extends AndroidInjector<NotificationCleanGuideFragment> {
    /**
     * Each injection gets a new subcomponent, so FragmentScope bindings are per guide fragment
     * instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NotificationCleanGuideFragment> {
    }
  }
}
