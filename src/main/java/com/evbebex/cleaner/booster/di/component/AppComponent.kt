/*
 * Root Dagger graph of the app, a singleton component that injects App through AndroidInjector. It
 * joins the framework's support injection module, the app-wide bindings, the ViewModel bindings
 * and one module per activity. A module left out of the list contributes nothing to the graph, so
 * each new screen's module must be added here.
 */
package com.evbebex.cleaner.booster.di.component

import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.di.module.AppManagerActivityModule
import com.evbebex.cleaner.booster.di.module.AppModule
import com.evbebex.cleaner.booster.di.module.BoostActivityModule
import com.evbebex.cleaner.booster.di.module.BatteryActivityModule
import com.evbebex.cleaner.booster.di.module.CoolingActivityModule
import com.evbebex.cleaner.booster.di.module.InstallAppCleanActivityModule
import com.evbebex.cleaner.booster.di.module.JunkActivityModule
import com.evbebex.cleaner.booster.di.module.MainActivityModule
import com.evbebex.cleaner.booster.di.module.OneTapBoostActivityModule
import com.evbebex.cleaner.booster.di.module.NotificationApplistActivityModule
import com.evbebex.cleaner.booster.di.module.NotificationCleanActivityModule
import com.evbebex.cleaner.booster.di.module.OptimisizeResultActivityModule
import com.evbebex.cleaner.booster.di.module.PhotoBrowserActivityModule
import com.evbebex.cleaner.booster.di.module.PhotosCleanActivityModule
import com.evbebex.cleaner.booster.di.module.UninstallAppActivityModule
import com.evbebex.cleaner.booster.di.module.ViewModelModule
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton

@Singleton
@Component(
    modules = [
        AndroidSupportInjectionModule::class,
        AppModule::class,
        ViewModelModule::class,
        // One module per activity, from di/module; each feature's activity module joins here.
        MainActivityModule::class,
        CoolingActivityModule::class,
        OptimisizeResultActivityModule::class,
        PhotosCleanActivityModule::class,
        PhotoBrowserActivityModule::class,
        AppManagerActivityModule::class,
        UninstallAppActivityModule::class,
        InstallAppCleanActivityModule::class,
        BoostActivityModule::class,
        OneTapBoostActivityModule::class,
        JunkActivityModule::class,
        BatteryActivityModule::class,
        NotificationCleanActivityModule::class,
        NotificationApplistActivityModule::class,
    ]
)
/**
 * Extending AndroidInjector<App> gives inject(app), which fills App's members once the component
 * is built.
 */
interface AppComponent : AndroidInjector<App> {

    /**
     * AndroidInjector.Builder is deprecated in dagger.android, hence the suppression; its
     * create(app) seeds App into the graph and builds the component.
     */
    @Suppress("DEPRECATION")
    @Component.Builder
    abstract class Builder : AndroidInjector.Builder<App>()
}
