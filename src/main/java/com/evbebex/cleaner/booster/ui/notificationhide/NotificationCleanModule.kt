package com.evbebex.cleaner.booster.ui.notificationhide

import text.marked.d_2
import androidx.lifecycle.ViewModel
import app.di.Qualifier
import app.di.ViewModelKey
import dagger.android.ContributesAndroidInjector
import app.codec4.a_2
import app.codec4.h_2

@h_2
abstract class NotificationCleanModule {

    /**
     * Each of these methods generates an injector for its returned fragment type.
     */
    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindHideFragment(): NotificationHideFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindGuideFragment(): NotificationCleanConfirmDialog

    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindSwitchFragment(): NotificationCleanGuideFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindAppsFragment(): NotificationAppsFragment

    /**
     * Registered under its class key so a ViewModel factory can build
     * NotificationCleanDialogViewModel.
     */
    @d_2
    @ViewModelKey(NotificationCleanDialogViewModel::class)
    @a_2
    abstract fun bindViewModel(viewModel: NotificationCleanDialogViewModel): ViewModel

}
