package com.evbebex.cleaner.booster.ui

import androidx.lifecycle.ViewModel
import app.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * MainActivity's fragments (one module each, beside them in this package) and its ViewModels.
 */
@Module(
    includes = [
        DrawerFragmentModule::class,
        MainFragmentModule::class,
        AppPanelFragmentModule::class,
        MonitorFragmentModule::class,
        CpuChartFragmentModule::class
    ]
)
abstract class MainModule {

    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel
}
