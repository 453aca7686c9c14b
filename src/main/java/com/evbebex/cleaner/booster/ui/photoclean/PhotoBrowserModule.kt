package com.evbebex.cleaner.booster.ui.photoclean

import androidx.lifecycle.ViewModel
import dagger.android.ContributesAndroidInjector
import app.di.Qualifier
import di.ViewModelKey
import inject.BindsMethod
import inject.InjectModule
import multibinding.IntoMapMember

@InjectModule
abstract class PhotoBrowserModule {

    /**
     * Lets ConfirmDeleteDialog receive its dependencies through Dagger's Android injector.
     */
    @Qualifier
    @ContributesAndroidInjector
    abstract fun contributeDeleteDialog(): ConfirmDeleteDialog

    /**
     * Adds PhotoCleanViewModel to the ViewModel map, keyed by its class.
     */
    @IntoMapMember
    @BindsMethod
    @ViewModelKey(PhotoCleanViewModel::class)
    abstract fun bindViewModel(viewModel: PhotoCleanViewModel): ViewModel
}
