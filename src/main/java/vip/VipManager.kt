package vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * VIP ("ads removed") state. The app has no purchase flow, so nobody is VIP: the state starts false
 * and is only held in memory, never restored at a start.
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
