/*
 * Registers NotificationHideFragment with dagger.android. The bind method places the subcomponent
 * Builder under that fragment class in the injector-factory map, and the module's subcomponents
 * attribute declares the subcomponent. The dispatching injector reaches this entry only for an
 * instance whose runtime class is exactly NotificationHideFragment.
 */
package com.evbebex.cleaner.booster.ui.notificationhide;

import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;

import app.di.FragmentScope;

import dagger.android.AndroidInjector;

@Module(subcomponents = NotificationHideModule.NotificationHideSubcomponent.class)
public abstract class NotificationHideModule {
    private NotificationHideModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(NotificationHideFragment.class)
    abstract AndroidInjector.Factory<?> bindNotificationHideInjector(NotificationHideSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent
    public interface NotificationHideSubcomponent
            extends AndroidInjector<NotificationHideFragment> {
        /**
         * Each injection builds a fresh subcomponent, so FragmentScope objects live once per
         * fragment.
         */
        @Subcomponent.Factory
        interface Builder extends AndroidInjector.Factory<NotificationHideFragment> {}
    }
}
