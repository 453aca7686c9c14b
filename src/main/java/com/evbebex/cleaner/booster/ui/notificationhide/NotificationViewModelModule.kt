package com.evbebex.cleaner.booster.ui.notificationhide

import text.marked.d_2
import androidx.lifecycle.ViewModel
import app.di.ViewModelKey
import app.codec4.a_2
import app.codec4.h_2

@h_2
abstract class NotificationViewModelModule {

    /**
     * Registered under its class key so a ViewModel factory can build it.
     */
    @d_2
    @ViewModelKey(
        NotificationCleanViewModel::class
    )
    @a_2
    abstract fun bindViewModel(viewModel: NotificationCleanViewModel): ViewModel

}
