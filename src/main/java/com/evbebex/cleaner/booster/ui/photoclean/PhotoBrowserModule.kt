/*
 * Dagger module that lets the injector create ConfirmDeleteDialog in a fragment scope and
 * registers PhotoCleanViewModel in the ViewModel map under its own class key.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import androidx.lifecycle.ViewModel
import dagger.android.ContributesAndroidInjector
import app.di.FragmentScope
import app.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module
abstract class PhotoBrowserModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun contributeDeleteDialog(): ConfirmDeleteDialog

    @IntoMap
    @Binds
    @ViewModelKey(PhotoCleanViewModel::class)
    abstract fun bindViewModel(viewModel: PhotoCleanViewModel): ViewModel
}
