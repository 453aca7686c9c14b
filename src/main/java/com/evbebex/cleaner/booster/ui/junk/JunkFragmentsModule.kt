package com.evbebex.cleaner.booster.ui.junk

import androidx.lifecycle.ViewModel
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.ui.result.ResultCardFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import app.di.Qualifier
import app.di.ViewModelKey

@Module
abstract class JunkFragmentsModule {

    @ContributesAndroidInjector
    @Qualifier
    abstract fun contributeScanningFragment(): JunkScanningFragment
    @ContributesAndroidInjector
    @Qualifier
    abstract fun contributeCleaningFragment(): JunkCleaningFragment
    @ContributesAndroidInjector
    @Qualifier
    abstract fun contributeOptimizeFragment(): JunkOptimizeFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun contributeResultFragment(): OptimizeFinishFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun contributeResultDetailFragment(): ResultCardFragment

    /**
     * Adds JunkViewModel to the multibound ViewModel map, keyed by its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JunkViewModel::class)
    abstract fun bindViewModel(viewModel: JunkViewModel): ViewModel
}
