/*
 * Unit-parameter shortcuts for BaseUseCase: one returns the LiveData from executeAsLiveData, the
 * other posts into a supplied MutableLiveData.
 */
package com.evbebex.cleaner.booster.domain

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import result.Result

fun <R> BaseUseCase<Unit, R>.toLiveData(): LiveData<Result<R>> {
    return executeAsLiveData(Unit)
}

fun <R> BaseUseCase<Unit, R>.executeInto(result: MutableLiveData<Result<R>>) {
    postResult(Unit, result)
}
