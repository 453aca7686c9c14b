/*
 * Stores the booster's user settings in one SpUtils preference store opened under a fixed name,
 * and exposes each setting as a property that reads and writes its own key. The notification-clean
 * switch, the hidden-app set, the notification toggle and the temperature unit are also mirrored
 * in MutableLiveData so observers see changes. Their getters prefer the in-memory value and fall
 * back to the stored one. Their LiveData accessors fill themselves from storage the first time
 * they are read. The optimized-app map is kept as Gson JSON, and the install-clean prompt is kept
 * as a timestamp.
 */
package com.evbebex.cleaner.booster.setting

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evbebex.commonutil.SpUtils
import java.lang.reflect.Type
import java.util.Locale
import java.util.concurrent.TimeUnit

object CleanerSettings {
    private val notificationClosedKey = "KEY_NOTIFICATION_CLOSED"
    private val notificationCleanAppsKey = "KEY_NOTIFICATION_CLEAN_APPS"
    private val notificationCleanSwitchKey = "KEY_NOTIFICATON_CLEAN_SWITCH"
    private val cleanedNotificationKey = "KEY_CLEANED_NOTIFICATION"
    private val dontAskRemoveNotificationsKey="KEY_DONTASK_REMOVE_NOTIFICATIONS"
    private val tempUnitKey = "setting_temp_type"
    private val notificationToggleKey = "setting_notification_toggle"
    private val apkInstallCleanTimeKey="K_APK_CLEAN_TIME"
    private val optimizedItemSelectKey="K_OPTIMIZED_ITEM_SELECT"
    private val recordGuideNotificationCleanKey="K_RECORD_GUIDE_NOTIFICATION_CLEAN"

    val APK_DIRECTION = "MuBoosterBackUp"

    private val appSortTypeKey = "APP_SORT_TYPE"

    /**
     * These start out null; the getters below treat null as not yet loaded and read the preference
     * store instead.
     */
    private val notificationCleanLiveData = MutableLiveData<Boolean>()
    private val notificationHideAppSetLiveData = MutableLiveData<Set<String>>()
    private var _notificationLiveData = MutableLiveData<Boolean>()
    private val _tempUnitLiveData = MutableLiveData<Int>()
    private val boostLiveDataMutable=MutableLiveData<Boolean?>()

    val boostLiveData:LiveData<Boolean?>
        get() = boostLiveDataMutable

    /**
     * Lazy, so the store is opened on the first setting access, not when the object is created.
     */
    private val spUtils by lazy {
        SpUtils.getInstance("com.evbebex.cleaner.booster")
    }

    /**
     * External storage root joined with APK_DIRECTION, giving "<root>/MuBoosterBackUp".
     */
    val defaultBackupAppFolderPath:String
    get() = "${Environment.getExternalStorageDirectory()}/$APK_DIRECTION"

    var isCleanedNotification:Boolean
    get() = spUtils.getBoolean(cleanedNotificationKey,false)
    set(value) = spUtils.putBoolean(cleanedNotificationKey,value)

    var isShownGuideNotificationClean:Boolean
    get() = spUtils.getBoolean(recordGuideNotificationCleanKey,false)
    set(value) = spUtils.putBoolean(recordGuideNotificationCleanKey,value)

    var isOpenNotificationClean: Boolean
        get() = notificationCleanLiveData.value ?: spUtils.getBoolean(notificationCleanSwitchKey,false)
        set(value) {
            spUtils.putBoolean(notificationCleanSwitchKey,value)
            // Uses setValue, so this setter must be called on the main thread; the store is
            // written before observers are notified.
            notificationCleanLiveData.value = value
        }

    var optimizedSelectApp:Map<String,Boolean>?
    get() {
        val json:String?=spUtils.getString(optimizedItemSelectKey,null)
        if(json!=null){
            // The TypeToken subclass carries the generic Map<String,Boolean> type, which Gson
            // needs because of type erasure.
            return Gson().fromJson(json,OptimizedSelectTypeToken().type)
        }else {
            return null
        }
    }

    set(value) {
        // A null or empty map removes the key, so the getter then returns null rather than an
        // empty map.
        if(value!=null&&value.isNotEmpty()){
            spUtils.putString(optimizedItemSelectKey, Gson().toJson(value))
        }else{
            spUtils.remove(optimizedItemSelectKey)
        }
    }

    /**
     * -1，未设置，由initTempUnit()设置初始值
     * 0，摄氏度
     * 1，华氏度
     */
    var tempUnit: Int
        get() = _tempUnitLiveData.value ?: spUtils.getInt(tempUnitKey, -1)
        set(value) {
            spUtils.putInt(tempUnitKey, value)
            // The comparison skips notifying observers when the value is unchanged, while the
            // store is written every time.
            if (_tempUnitLiveData.value != value) {
                _tempUnitLiveData.value = value
            }
        }

    fun initTempUnit(){
        // -1 means never set, so only the first call writes: a US locale gives 1 (Fahrenheit), and
        // any other country gives 0 (Celsius).
        if(tempUnit==-1){
            tempUnit=if(Locale.getDefault().country==Locale.US.country) 1 else 0
        }
    }

    val notificaitonCleanAppSetLiveData: LiveData<Set<String>>
        get() {
            // Seeds from the stored set on first read. If nothing is stored, the value stays null
            // and is checked again on the next read; it uses setValue, so it runs on the main
            // thread.
            if(notificationHideAppSetLiveData.value==null){
                notificationHideAppSetLiveData.value=notificationCleanAppSet
            }
            return notificationHideAppSetLiveData
        }

    val notificaitonCleanLiveData: LiveData<Boolean>
        get() {
            if(notificationCleanLiveData.value==null){
                notificationCleanLiveData.value=isOpenNotificationClean
            }
            return notificationCleanLiveData
        }

    var notificationCleanAppSet: Set<String>?
        set(value) {
            // HashSet makes a copy, so later changes to the caller's set do not reach the stored
            // value.
            if (value == null) spUtils.remove(notificationCleanAppsKey)
            else spUtils.putStringSet(notificationCleanAppsKey, HashSet(value))
            // postValue delivers later on the main thread, so the getter reads the stored set
            // first: the LiveData can still hold the old set for a moment after this returns.
            notificationHideAppSetLiveData.postValue(value)
        }
        get() = spUtils.getStringSet(notificationCleanAppsKey, null)
            ?: notificationHideAppSetLiveData.value

    val notificationLiveData: LiveData<Boolean>
        get() {
            // Same lazy seeding as above: the first read loads the stored toggle into the
            // LiveData.
            if (_notificationLiveData.value == null)
                _notificationLiveData.value = isNotificationOpen
            return _notificationLiveData
        }

    val tempUnitLiveData: LiveData<Int>
        get() {
            if (_tempUnitLiveData.value == null)
                _tempUnitLiveData.value = tempUnit
            return _tempUnitLiveData
        }

    var isNotificationOpen: Boolean
        get() = _notificationLiveData.value ?: spUtils.getBoolean(notificationToggleKey, false)
        set(value) {
            spUtils.putBoolean(notificationToggleKey, value)
            if (_notificationLiveData.value != value) {
                _notificationLiveData.value = value
            }
        }

    fun triggerBoostUpdate(){
        // setValue dispatches on every call even when the value is already true, so each call
        // reaches observers as a new update.
        boostLiveDataMutable.value=true
    }

    var isNotificatonCleanNoAsk: Boolean
        get() = spUtils.getBoolean(dontAskRemoveNotificationsKey,false)
        set(value) {
            spUtils.putBoolean(dontAskRemoveNotificationsKey,value)
        }

    var isNotAskForInstallClean: Boolean
        get() {
            // 0 means not suppressed. If the setter stores time T, the getter returns true until T
            // plus 259,200,000 ms (3 days) and false after that, so the prompt comes back.
            val apkInstallCleanTime=spUtils.getLong(apkInstallCleanTimeKey,0L)
            //3天后才再提示询问安装包清理
            return apkInstallCleanTime!=0L&&System.currentTimeMillis()-apkInstallCleanTime<= TimeUnit.DAYS.toMillis(3)
        }
        set(value) {
            spUtils.putLong(apkInstallCleanTimeKey,if(value)System.currentTimeMillis() else 0L)
        }

    class OptimizedSelectTypeToken:TypeToken<Map<String,Boolean>>()

    /**
     * The anonymous subclass captures the reified T, so a generic type such as List<String>
     * survives erasure for use with Gson.
     */
    inline fun <reified T> getRawType():Type= object : TypeToken<T>() {}.type

    /**
     * Defaults to 0 when no sort type has been saved.
     */
    var appSortType:Int
    get() =spUtils.getInt(appSortTypeKey,0)
    set(value) =  spUtils.putInt(appSortTypeKey,value)
}
