/*
 * Dagger module that contributes fragment-scoped Android injectors for the hide fragment, confirm
 * dialog, guide fragment and apps fragment. It also binds NotificationCleanDialogViewModel into
 * the ViewModel map.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel
import app.di.FragmentScope
import app.di.ViewModelKey
import dagger.android.ContributesAndroidInjector
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationCleanModule {

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindHideFragment(): NotificationHideFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindConfirmDialog(): NotificationCleanConfirmDialog

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindGuideFragment(): NotificationCleanGuideFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindAppsFragment(): NotificationAppsFragment

    /**
     * Enters the view model in the multibound map under its class key, where a
     * ViewModelProvider.Factory built from that map can find it.
     */
    @IntoMap
    @ViewModelKey(NotificationCleanDialogViewModel::class)
    @Binds
    abstract fun bindViewModel(viewModel: NotificationCleanDialogViewModel): ViewModel

}
