/*
 * Puts ViewModelFactory behind ViewModelProvider.Factory for the whole graph and declares the
 * ViewModel multibinding map.
 */
package com.evbebex.cleaner.booster.di.module

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import dagger.Binds
import dagger.Module
import dagger.multibindings.Multibinds

@Module
abstract class ViewModelModule {

    /**
     * Every injection of ViewModelProvider.Factory receives the ViewModelFactory instance.
     */
    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory

    /**
     * Declares the ViewModel map, so it exists even where no activity module has put a ViewModel
     * into it.
     */
    @Multibinds
    abstract fun viewModels(): Map<Class<out ViewModel>, ViewModel>
}
