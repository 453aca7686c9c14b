// Replacement for the Lives LiveData extensions library (not served): only what the app uses.
package com.gallabex.livedataextensions.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Emits the first value of its source, then lets the source go.
 */
class SingleLiveData<T>(source: LiveData<T>) : MediatorLiveData<T>() {
    init {
        addSource(source) {
            removeSource(source)
            value = it
        }
    }
}
