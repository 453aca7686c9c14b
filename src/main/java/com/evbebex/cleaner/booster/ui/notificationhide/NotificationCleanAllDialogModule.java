/*
 * Registers NotificationCleanConfirmDialog with dagger.android. The bind method places the
 * subcomponent Builder in the injector-factory map under that dialog's class, and the module's
 * subcomponents attribute makes the Builder available for binding. Lookup uses the exact runtime
 * class.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

@Module(subcomponents = NotificationCleanAllDialogModule.NotificationCleanAllDialogSubcomponent.class)
public abstract class NotificationCleanAllDialogModule {
  private NotificationCleanAllDialogModule() {
  }

  @Binds
  @IntoMap
  @ClassKey(NotificationCleanConfirmDialog.class)
  abstract AndroidInjector.Factory<?> bindNotificationCleanAllDialogInjector(NotificationCleanAllDialogSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent
  public interface NotificationCleanAllDialogSubcomponent
      extends AndroidInjector<NotificationCleanConfirmDialog> {
    /**
     * A new subcomponent per injected dialog fragment keeps FragmentScope objects per instance.
     */
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<NotificationCleanConfirmDialog> {
    }
  }
}
