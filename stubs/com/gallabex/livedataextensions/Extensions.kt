// Replacement for the Lives LiveData extensions library (not served): only what the app uses.
package com.gallabex.livedataextensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Transformations

/**
 * Each value of the source, mapped by function.
 */
fun <X, Y> LiveData<X>.map(function: (X) -> Y): LiveData<Y> = Transformations.map(this) { function(it) }

/**
 * Passes on each value of the source, running onNext with it just before observers get it.
 */
fun <T> LiveData<T>.doBeforeNext(onNext: (T) -> Unit): LiveData<T> {
    val result = MediatorLiveData<T>()
    result.addSource(this) {
        onNext(it)
        result.value = it
    }
    return result
}
