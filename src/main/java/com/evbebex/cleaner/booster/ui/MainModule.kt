/*
 * Collects the Dagger modules of MainActivity's fragments and binds the ViewModels those fragments
 * obtain through the injected factory. Each @Binds @IntoMap entry adds a ViewModel implementation
 * to a multibound map keyed by its class through ViewModelKey, so one factory that takes this map
 * can create any of them.
 */
package com.evbebex.cleaner.booster.ui

import androidx.lifecycle.ViewModel
import app.di.ViewModelKey
import com.evbebex.cleaner.booster.ui.device.BatteryInfoViewModel
import com.evbebex.cleaner.booster.ui.device.CpuInfoViewModel
import com.evbebex.cleaner.booster.ui.device.DeviceInfoViewModel
import com.evbebex.cleaner.booster.ui.device.GpuInfoViewModel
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
        ToolsFragmentModule::class,
        DeviceInfoFragmentModule::class,
        CpuInfoFragmentModule::class,
        BatteryInfoFragmentModule::class,
        GpuInfoFragmentModule::class,
        AppPanelFragmentModule::class,
        MonitorFragmentModule::class,
        CpuChartFragmentModule::class
    ]
)
abstract class MainModule {

    /**
     * HomeViewModel is shared across the activity: MainActivity and its home fragments request it
     * with the activity as owner.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(DeviceInfoViewModel::class)
    abstract fun bindDeviceInfoViewModel(viewModel: DeviceInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CpuInfoViewModel::class)
    abstract fun bindCpuInfoViewModel(viewModel: CpuInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(BatteryInfoViewModel::class)
    abstract fun bindBatteryInfoViewModel(viewModel: BatteryInfoViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GpuInfoViewModel::class)
    abstract fun bindGpuInfoViewModel(viewModel: GpuInfoViewModel): ViewModel
}
