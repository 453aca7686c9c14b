/*
 * Checks ConcatLiveData with two SingleLiveData sources, where the second already holds "b" and
 * the first is empty. An output of exactly ["a", "b"] after "a" is set shows that the second
 * source was not read before the first emitted. No observers left on the second source shows that
 * it was let go after giving its value.
 */
package com.gallabex.livedataextensions.operators

import androidx.lifecycle.MutableLiveData
import com.gallabex.livedataextensions.livedata.SingleLiveData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConcatLiveDataTest {

    @Test
    fun valuesComeInSourceOrderAndEachSourceIsLetGoOnceHeard() {
        val first = MutableLiveData<String>()
        val second = SingleLiveData(MutableLiveData("b"))
        val out = mutableListOf<String>()
        ConcatLiveData(SingleLiveData(first), second).observeForever { out += it }
        first.value = "a"
        assertEquals(listOf("a", "b"), out)
        assertFalse(second.hasObservers())
    }
}
