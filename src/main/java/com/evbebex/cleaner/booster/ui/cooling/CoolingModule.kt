/*
 * Dagger module for the cooling screens. Each @ContributesAndroidInjector method gives a fragment
 * type, including the two result fragments from the result package, its own injector under
 * @FragmentScope. The @Binds @IntoMap entry adds CoolingViewModel to a map of ViewModel bindings
 * keyed by its class.
 */
package com.evbebex.cleaner.booster.ui.cooling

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
abstract class CoolingModule {

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCoolingIntroFragment(): CoolingIntroFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCoolingOptimizeFragment(): CoolingOptimizeFragment


    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCoolingMainFragment(): CoolingMainFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCoolingFragment(): CoolingFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindCoolingScaningFragment(): CoolingScaningFragment

    /**
     * The result fragments are registered here as well, so they can be injected when shown within
     * the cooling flow.
     */
    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindResultFragment(): OptimizeFinishFragment

    @FragmentScope
    @ContributesAndroidInjector
    abstract fun bindResultDetailFragment(): ResultCardFragment

    @Binds
    @IntoMap
    @ViewModelKey(CoolingViewModel::class)
    abstract fun bindViewModel(viewModel: CoolingViewModel): ViewModel
}
