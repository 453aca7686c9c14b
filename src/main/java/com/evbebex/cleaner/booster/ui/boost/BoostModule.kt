package com.evbebex.cleaner.booster.ui.boost

import androidx.lifecycle.ViewModel
import dagger.Binds
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.ui.result.ResultCardFragment
import dagger.android.ContributesAndroidInjector
import app.di.Qualifier
import app.di.ViewModelKey
import dagger.multibindings.IntoMap
import dagger.Module

@Module
abstract class BoostModule {
    /**
     * Each of these generates an injector so the returned type can receive members injection.
     */
    @ContributesAndroidInjector
    @Qualifier
    abstract fun provideBoostFragment(): BoostMainFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun provideBoostScanFragment(): BoostScanningFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun provideBoostOptimizeFragment(): BoostSpeedFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun provideBoostAdFragment(): BoostSpeedAdFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun provideBoostResultFragment(): OptimizeFinishFragment

    @ContributesAndroidInjector
    @Qualifier
    abstract fun provideBoostResultCardFragment(): ResultCardFragment

    /**
     * Puts BoostViewModel into the ViewModel map keyed by its class, so a map-based factory can
     * build it with its injected RunningAppLoader.
     */
    @Binds
    @ViewModelKey(BoostViewModel::class)
    @IntoMap
    abstract fun bindBoostViewModel(viewModel: BoostViewModel): ViewModel
}
