/*
 * Registers AppManagerViewModel in Dagger's multibound map of ViewModels, keyed by its class. It
 * also has dagger-android generate a fragment-scoped subcomponent for each of the four fragments
 * and dialogs, so each can receive member injection.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import app.di.FragmentScope
import app.di.ViewModelKey

@Module
abstract class AppManagerModule {
    /**
     * The key is the ViewModel's class, so Dagger rejects a second binding for the same class in
     * this map.
     */
    @ViewModelKey(AppManagerViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: AppManagerViewModel): ViewModel

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindApkFilesFragment(): ApkFilesFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindAppManagerFragment(): AppManagerFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindBackupDialogFragment(): BackupDialogFragment


    @ContributesAndroidInjector
    @FragmentScope
    abstract fun bindInstalledAppInfoDialog(): InstalledAppInfoDialog
}
