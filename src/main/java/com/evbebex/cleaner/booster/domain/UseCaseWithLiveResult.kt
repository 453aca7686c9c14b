/*
 * Base for use cases whose subclasses implement execute and can post Result values to the LiveData
 * that getResult returns.
 */
package com.evbebex.cleaner.booster.domain

import androidx.lifecycle.MutableLiveData

abstract class UseCaseWithLiveResult<P : Any, R> {
    protected val resultLiveData = MutableLiveData<Result<R>>()
    /**
     * Returns the same mutable instance on each call unless overridden, so all callers observe and
     * can write one stream.
     */
    open fun getResult(): MutableLiveData<Result<R>> {
        return resultLiveData
    }

    abstract fun execute(parameters: P)
}
