package com.evbebex.cleaner.booster.ui.battery

import androidx.lifecycle.ViewModel
import com.evbebex.cleaner.booster.ui.result.OptimizeFinishFragment
import com.evbebex.cleaner.booster.ui.result.ResultCardFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap
import app.di.Qualifier
import app.di.ViewModelKey

/**
 * Generates an injector for each battery and result screen. It also puts BatteryViewModel into the
 * ViewModel map.
 */
@Module
abstract class BatteryFragmentModule {
    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindBatteryMainFragment(): BatteryMainFragment
    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindBatteryOptimizeFragment(): BatteryOptimizeFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindScanningFragment(): BatteryScanningFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindResultFragment(): OptimizeFinishFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindResultSummaryFragment(): ResultCardFragment

    /**
     * Keyed by BatteryViewModel's class, so a factory that looks ViewModels up by class can create
     * it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(BatteryViewModel::class)
    abstract fun bindViewModel(viewModel: BatteryViewModel): ViewModel
}
