package com.gallabex.livedataextensions.operators

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import com.gallabex.livedataextensions.livedata.SingleLiveData

/**
 * Concatenates items emitted by multiple LiveData sources. Observes all sources at once and
 * keeps the latest value of each. Values are emitted in source order: a source's value is
 * emitted only after every earlier source has emitted.
 */
internal class ConcatLiveData<T> constructor(liveDataList: List<SingleLiveData<T>>) : MediatorLiveData<T>() {

    private class ConcatObserver<T> constructor(
            private val index: Int,
            private val outer: ConcatLiveData<T>,
            private val liveDataList: List<SingleLiveData<T>>
    ) : Observer<T> {
        override fun onChanged(value: T) {
            outer.emittedValues[index] = value
            // The flag tells a received null apart from no value yet.
            outer.hasEmittedValues[index] = true
            outer.removeSource(liveDataList[index])
            outer.dispatchReady()
        }
    }

    constructor(vararg liveData: SingleLiveData<T>) : this(liveData.asList())

    private val emittedValues = mutableListOf<T?>()

    private val hasEmittedValues = mutableListOf<Boolean>()

    /**
     * Index of the last source whose value has been passed on; -1 means none yet.
     */
    private var lastEmittedLiveDataIndex = -1

    init {
        // Both lists grow in step, so a position in them matches the source's position in
        // liveDataList.
        for (index in 0 until liveDataList.size) {
            emittedValues.add(null)
            hasEmittedValues.add(false)
            addSource(liveDataList[index], ConcatObserver(index, this, liveDataList))
        }
    }

    /**
     * Passes on values in source order and stops at the first source that hasn't emitted. With
     * three sources, if 0 and 2 have emitted, only 0 goes out; once 1 emits, 1 and 2 follow.
     */
    private fun dispatchReady() {
        while (lastEmittedLiveDataIndex < emittedValues.size - 1) {
            if (hasEmittedValues[lastEmittedLiveDataIndex + 1]) {
                setValue(emittedValues[lastEmittedLiveDataIndex + 1])
                lastEmittedLiveDataIndex++
            } else {
                break
            }
        }
    }

}
