/*
 * Dagger module that generates a fragment-scoped injector for each battery and result fragment
 * listed here. It also adds BatteryViewModel to the ViewModel multibinding map under its own class
 * key, so code reading that map can find it by class.
 */
package com.evbebex.cleaner.booster.ui.battery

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
abstract class BatteryFragmentModule {
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBatteryMainFragment(): BatteryMainFragment
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindBatteryOptimizeFragment(): BatteryOptimizeFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindScanningFragment(): BatteryScanningFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindResultFragment(): OptimizeFinishFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindResultSummaryFragment(): ResultCardFragment

    /**
     * The map entry is the injected BatteryViewModel itself, bound with no provider method.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatteryViewModel::class)
    abstract fun bindViewModel(viewModel: BatteryViewModel): ViewModel
}
