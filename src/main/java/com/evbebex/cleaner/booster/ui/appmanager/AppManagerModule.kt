package com.evbebex.cleaner.booster.ui.appmanager

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import app.di.Qualifier
import app.di.ViewModelKey

@Module
abstract class AppManagerModule {
    /**
     * Puts the ViewModel into the map keyed by its class, so the factory can create it.
     */
    @ViewModelKey(AppManagerViewModel::class)
    @Binds
    @IntoMap
    abstract fun bindViewModel(viewModel: AppManagerViewModel): ViewModel

    /**
     * Each fragment gets its own Qualifier injector.
     */
    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindApkFilesFragment(): ApkFilesFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindAppManagerFragment(): AppManagerFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindBackupDialogFragment(): BackupDialogFragment


    @ContributesAndroidInjector
    @Qualifier
    abstract fun bindInstalledAppInfoDialog(): InstalledAppInfoDialog
}
