/*
 * Registers the boost screens with Dagger. Each @ContributesAndroidInjector method lets Dagger
 * generate a fragment-scoped subcomponent that injects that fragment. The @Binds method adds
 * BoostViewModel to a ViewModel multibinding map under its class key.
 */
package com.evbebex.cleaner.booster.ui.boost

import androidx.lifecycle.ViewModel
import dagger.Binds
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.ui.result.ResultCardFragment
import dagger.android.ContributesAndroidInjector
import app.di.FragmentScope
import app.di.ViewModelKey
import dagger.multibindings.IntoMap
import dagger.Module

@Module
abstract class BoostModule {
    @ContributesAndroidInjector
    @FragmentScope
    abstract fun provideBoostFragment(): BoostMainFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun provideBoostScanFragment(): BoostScanningFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun provideBoostOptimizeFragment(): BoostSpeedFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun provideBoostAdFragment(): BoostSpeedAdFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun provideBoostResultFragment(): OptimizeFinishFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun provideBoostResultCardFragment(): ResultCardFragment

    @Binds
    @ViewModelKey(BoostViewModel::class)
    @IntoMap
    abstract fun bindBoostViewModel(viewModel: BoostViewModel): ViewModel
}
