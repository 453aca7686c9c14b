/*
 * Dagger module that binds NotificationCleanViewModel into the multibound ViewModel map under its
 * class key, so it can be looked up by class.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import dagger.multibindings.IntoMap
import androidx.lifecycle.ViewModel
import app.di.ViewModelKey
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationViewModelModule {

    @IntoMap
    @ViewModelKey(
        NotificationCleanViewModel::class
    )
    @Binds
    abstract fun bindViewModel(viewModel: NotificationCleanViewModel): ViewModel

}
