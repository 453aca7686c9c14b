/*
 * Backs the notification-clean settings screen by exposing installed apps, a per-app hide list and
 * an on/off switch. The hide list and the switch are stored in CleanerSettings.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import javax.inject.Inject
import com.evbebex.cleaner.booster.domain.InstalledAppsLoader
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import result.Result

class NotificationCleanViewModel @Inject constructor(
    application: Application,
    val useCase: InstalledAppsLoader
) : AndroidViewModel(application) {
    /**
     * Each read of this property calls executeAsLiveData again and wraps it in a new mapped
     * LiveData, so it should be observed once. A non-success result becomes an empty list.
     */
    val appsLiveData: LiveData<List<InstalledAppInfo>>
        get() {
            return Transformations.map(useCase.executeAsLiveData(getApplication())){ result->
                if(result is Result.Success<*>){
                    result.data as List<InstalledAppInfo>
                }else{
                    emptyList()
                }
            }
        }
    fun addAppToHideList(app: InstalledAppInfo) {
        // Copying into a new set and assigning it goes through the CleanerSettings setter instead
        // of mutating the stored set. Adding a package that is already present leaves the set
        // unchanged.
        val hidedApps = CleanerSettings.notificationCleanAppSet ?: mutableSetOf()
        val newSet = hidedApps.toMutableSet()
        newSet.add(app.packageName)
        CleanerSettings.notificationCleanAppSet = newSet
    }
    fun removeAppFromHideList(app: InstalledAppInfo) {
        // If no set has been stored yet, there is nothing to remove and nothing is written.
        val hidedApps = CleanerSettings.notificationCleanAppSet
        hidedApps?.let {
            val newSet = hidedApps.toMutableSet()
            newSet.remove(app.packageName)
            CleanerSettings.notificationCleanAppSet = newSet
        }
    }
    var isOpenNotificationClean: Boolean
        get() = CleanerSettings.isOpenNotificationClean
        set(value) {
            CleanerSettings.isOpenNotificationClean = value
        }
    val isOpenNotificationSwitchLiveData: LiveData<Boolean>
        get() = CleanerSettings.notificaitonCleanLiveData
    /**
     * The read and write both go through isOpenNotificationClean, so the flipped value is stored
     * in CleanerSettings.
     */
    fun toggleOpenNotificationClean() {
        isOpenNotificationClean = !isOpenNotificationClean
    }
}
