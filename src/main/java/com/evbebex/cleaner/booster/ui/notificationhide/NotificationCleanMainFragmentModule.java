/*
 * Registers NotificationAppsFragment with dagger.android. The bind method files the subcomponent
 * Builder in the class-keyed map of injector factories, and the subcomponents attribute declares
 * that subcomponent so Dagger can supply its Builder. A NotificationAppsFragment being injected is
 * matched to this entry by its exact runtime class.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

@Module(subcomponents = NotificationCleanMainFragmentModule.NotificationCleanMainFragmentSubcomponent.class)
public abstract class NotificationCleanMainFragmentModule {
    private NotificationCleanMainFragmentModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationAppsFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationCleanMainFragmentInjector(NotificationCleanMainFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface NotificationCleanMainFragmentSubcomponent
            extends AndroidInjector<NotificationAppsFragment> {
        /**
         * A fresh subcomponent per injection keeps FragmentScope objects tied to one fragment
         * instance.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotificationAppsFragment> {}
    }
}
