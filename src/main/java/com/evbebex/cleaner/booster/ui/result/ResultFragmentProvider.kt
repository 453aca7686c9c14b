package com.evbebex.cleaner.booster.ui.result

import dagger.Module

/**
 * The fragments of OptimisizeResultActivity: the result page and its card.
 */
@Module(includes = [OptimizeFinishFragmentModule::class, ResultFragmentModule::class])
abstract class ResultFragmentProvider
