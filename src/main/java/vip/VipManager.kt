/*
 * Holds the VIP flag in a LiveData that starts false: observers watch vipLiveData, isVip reads the
 * current value and setVip writes it, which LiveData allows only on the main thread.
 */
package vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * VIP ("ads removed") state, set from the Remove-ads purchase's result. Without Play's billing
 * service the purchase fails, so nobody is VIP: the state starts false and is only held in memory,
 * never restored at a start.
 */
object VipManager {

    private val mutableVip = MutableLiveData(false)

    val vipLiveData: LiveData<Boolean>
        get() = mutableVip

    fun isVip(): Boolean = mutableVip.value == true

    fun setVip(vip: Boolean) {
        mutableVip.value = vip
    }
}
