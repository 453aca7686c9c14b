/*
 * Registers the photo-cleaning screens with Dagger. Each contribute method makes Dagger generate a
 * fragment-scoped injector for the screenshot list, the similar-photo list or the
 * delete-confirmation dialog.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import app.di.FragmentScope
import app.di.ViewModelKey

@Module
abstract class PhotoCleanModule {

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeScreenshotPhotoFragment(): ScreenshotPhotoFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeSimilarPhotoFragment(): SimilarPhotoFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeConfirmDeleteDialog(): ConfirmDeleteDialog

    /**
     * Puts PhotoCleanViewModel into the multibound ViewModel map under its class key, so a
     * map-backed factory can create it by class.
     */
    @IntoMap
    @ViewModelKey(PhotoCleanViewModel::class)
    @Binds
    abstract fun bindViewModel(photoCleanViewModel: PhotoCleanViewModel): ViewModel
}
