package com.evbebex.cleaner.booster.ui.cooling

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
abstract class CoolingModule {

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindCoolingIntroFragment(): CoolingIntroFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindCoolingOptimizeFragment(): CoolingOptimizeFragment


    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindCoolingMainFragment(): CoolingMainFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindCoolingFragment(): CoolingFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindCoolingScaningFragment(): CoolingScaningFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindResultFragment(): OptimizeFinishFragment

    @Qualifier
    @ContributesAndroidInjector
    abstract fun bindResultDetailFragment(): ResultCardFragment

    /**
     * Puts CoolingViewModel into the ViewModel map under its class, which the injected factory
     * uses to build it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(CoolingViewModel::class)
    abstract fun bindViewModel(viewModel: CoolingViewModel): ViewModel
}
