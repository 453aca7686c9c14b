/*
 * Holds the home screen's state as LiveData: a fixed list of six function tiles built once at
 * construction, a network traffic stream, and one-shot flags for the VIP purchase and home-launch
 * screens. The temperature unit, temperature and notification switch are taken directly from
 * shared settings and app-wide objects. Traffic flows from RxSources through the io-to-main
 * transformer into the traffic value. startTrafficMonitor and stopTrafficMonitor bracket that
 * subscription, and onCleared ends it. Turning notifications on or off writes the setting first,
 * then starts or stops the notification service.
 */
package com.evbebex.cleaner.booster.ui

import android.app.Application
import android.util.Pair
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.FunctionItem
import com.evbebex.cleaner.booster.rx.RxSources
import com.evbebex.cleaner.booster.service.NotificationService
import com.evbebex.cleaner.booster.setting.CleanerSettings
import io.reactivex.disposables.Disposable
import app.ext.disposeIfActive
import vip.VipManager
import app.rx.SchedulerTransformers

class HomeViewModel @javax.inject.Inject constructor(application: Application) : AndroidViewModel(application) {

    private val mutableBuyVip = MutableLiveData<Boolean>()
    val buyVipLiveData: LiveData<Boolean>
        get() = mutableBuyVip
    val vipLiveData: LiveData<Boolean>
        get() = VipManager.vipLiveData

    private val mutableHomeLaunch = MutableLiveData<Boolean>()
    val homeLaunchLiveData: LiveData<Boolean>
        get() = mutableHomeLaunch

    private val mutableTraffic = MutableLiveData<Pair<Long, Long>>()
    val trafficLiveData: LiveData<Pair<Long, Long>>
        get() = mutableTraffic

    private val mutableFunctions = MutableLiveData<List<FunctionItem>>()
    val functionsLiveData: LiveData<List<FunctionItem>>
        get() = mutableFunctions

    val tempUnitLiveData: LiveData<Int> = CleanerSettings.tempUnitLiveData

    val tempLiveData: MutableLiveData<Float> = App.instance.tempLiveData

    val notificationSwitchLiveData: LiveData<Boolean> = CleanerSettings.notificationLiveData

    /**
     * Null whenever no traffic subscription is running; start and stop both leave it in a known
     * state.
     */
    private var trafficDisposable: Disposable? = null

    init {
        // the first argument is the function type id
        val list = ArrayList<FunctionItem>()
        // The list index follows the order of these adds, not the ids: the tile with id 3 sits at
        // index 1.
        list.add(FunctionItem(0, getStringRes(R.string.icon_junk_files), R.drawable.ico_clean, getColorRes(R.color.icon_2)))
        list.add(FunctionItem(3, getStringRes(R.string.icon_battery_saver), R.drawable.ico_battery, getColorRes(R.color.icon_1)))
        list.add(FunctionItem(2, getStringRes(R.string.icon_cpu_cooler), R.drawable.ico_cooler, getColorRes(R.color.icon_3)))
        list.add(FunctionItem(10, getStringRes(R.string.clean_notification_title), R.drawable.ic_notifications_off, getColorRes(R.color.icon_4)))
        list.add(FunctionItem(7, getStringRes(R.string.photo_cleaner), R.drawable.ico_item_photos, getColorRes(R.color.icon_5)))
        list.add(FunctionItem(4, getStringRes(R.string.app_manager), R.drawable.ico_app_manager, getColorRes(R.color.icon_6)))
        // setValue must run on the main thread, so this view model has to be created there.
        mutableFunctions.value = list
    }

    fun startTrafficMonitor() {
        // Stopping first means a second start replaces the running subscription instead of adding
        // another one.
        stopTrafficMonitor()
        // Each emitted pair replaces the current traffic value; RxSources decides what the two
        // longs mean.
        trafficDisposable = RxSources.trafficUpdates().compose(SchedulerTransformers.ioToMain()).subscribe { mutableTraffic.value = it }
    }

    fun stopTrafficMonitor() {
        trafficDisposable.disposeIfActive()
        // Clearing the reference lets later calls see that nothing is running.
        trafficDisposable = null
    }

    override fun onCleared() {
        super.onCleared()
        // Ends the traffic stream when the view model is destroyed, so it does not keep emitting
        // for a screen that is gone.
        stopTrafficMonitor()
    }

    fun getTempUnitType(): Int {
        return CleanerSettings.tempUnit
    }

    fun setTempUnitType(unitType: Int) {
        CleanerSettings.tempUnit = unitType
    }

    val isNotificationOpen: Boolean
        get() = CleanerSettings.isNotificationOpen

    fun setNotificationEnabled(enabled: Boolean) {
        // The setting is saved before the service call, so it records the request even if the
        // service start or stop fails.
        CleanerSettings.isNotificationOpen = enabled
        if (enabled) {
            NotificationService.start(getApplication())
        } else {
            NotificationService.stop(getApplication())
        }
    }

    fun enableNotification() {
        setNotificationEnabled(true)
    }

    fun toggleNotification() {
        // Flips the stored value, for example open true leads to false and stops the service.
        setNotificationEnabled(!isNotificationOpen)
    }

    /**
     * Each value it receives is forwarded to VipManager: the home screen hands it the result of the
     * Remove-ads purchase.
     */
    val vipObserver = Observer<Boolean> { it ->
        VipManager.setVip(it)
    }

    fun showBuyVip() {
        // Every call sets the value again, and LiveData notifies observers even when the value is
        // already true.
        mutableBuyVip.value = true
    }

    fun showHomeLaunch() {
        mutableHomeLaunch.value = true
    }

    fun getStringRes(@StringRes resId: Int): String {
        return getApplication<Application>().getString(resId)
    }

    fun getColorRes(@ColorRes colorResid: Int): Int {
        // Returns the resolved colour as an ARGB int, which is the form FunctionItem receives.
        return getApplication<Application>().resources.getColor(colorResid)
    }
}
