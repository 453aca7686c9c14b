/*
 * Dagger module for the junk screens: it generates a FragmentScope injector for each of five
 * fragments and puts JunkViewModel into the multibound ViewModel map under its class key.
 */
package com.evbebex.cleaner.booster.ui.junk

import androidx.lifecycle.ViewModel
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.ui.result.ResultCardFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import app.di.FragmentScope
import app.di.ViewModelKey

@Module
abstract class JunkFragmentsModule {

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeScanningFragment(): JunkScanningFragment
    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeCleaningFragment(): JunkCleaningFragment
    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeOptimizeFragment(): JunkOptimizeFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeResultFragment(): OptimizeFinishFragment

    @ContributesAndroidInjector
    @FragmentScope
    abstract fun contributeResultDetailFragment(): ResultCardFragment

    /**
     * Binds only exposes the injected JunkViewModel as a ViewModel; a second entry for the same
     * ViewModelKey in this graph would be a duplicate map key that Dagger rejects.
     */
    @Binds
    @IntoMap
    @ViewModelKey(JunkViewModel::class)
    abstract fun bindViewModel(viewModel: JunkViewModel): ViewModel
}
