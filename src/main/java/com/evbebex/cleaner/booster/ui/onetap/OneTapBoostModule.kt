/*
 * Registers OneTapViewModel in the Dagger view-model map under its class key, so the injected
 * ViewModelProvider.Factory can build it. OneTapFragmentModule is included along with it.
 */
package com.evbebex.cleaner.booster.ui.onetap

import androidx.lifecycle.ViewModel
import app.di.ViewModelKey
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

@Module(includes = [OneTapFragmentModule::class])
abstract class OneTapBoostModule {

    @Binds
    @IntoMap
    @ViewModelKey(OneTapViewModel::class)
    abstract fun bindOneTapViewModel(viewModel: OneTapViewModel): ViewModel
}
