/*
 * Adapts the shared NotificationCleanRepository for the clean screen and reads and writes the two
 * notification-clean settings. Each change builds a new list and hands it to
 * updateNotificationList. Readers see the list only through notificationsLiveData, which re-sorts
 * every emission. cleanedCount remembers how many notifications the last cleanNotifications call
 * removed.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.app.Application
import android.app.PendingIntent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import com.evbebex.cleaner.booster.domain.InstalledAppsLoader
import com.evbebex.cleaner.booster.model.NotificationItem
import com.evbebex.cleaner.booster.setting.CleanerSettings
import javax.inject.Inject

/**
 * The hidden notifications on the clean screen: the list (newest first), opening one, cleaning
 * them all.
 */
class NotificationCleanDialogViewModel @Inject constructor(
    application: Application,
    val useCase: InstalledAppsLoader
) : AndroidViewModel(application) {

    private val repository = NotificationCleanRepository.getInstance()

    private var cleanedCount = 0

    /**
     * Sorting builds a new list on each emission and leaves the repository's order alone. Example:
     * post times 10, 30, 20 come out as 30, 20, 10.
     */
    val notificationsLiveData: LiveData<List<NotificationItem>> =
        Transformations.map(repository.notificationListLiveData) { list -> list.sortedByDescending { it.postTime } }

    /** Sends the notification's own content intent, and drops it from the hidden list. */
    fun openNotification(item: NotificationItem) {
        try {
            // A cancelled intent is ignored, so the item is still dropped below.
            item.pendingIntent?.send()
        } catch (e: PendingIntent.CanceledException) {
        }
        // Works on a copy. If the repository has no value, the method stops after sending.
        val list = repository.notificationListLiveData.value?.toMutableList() ?: return
        list.remove(item)
        repository.updateNotificationList(list)
    }

    fun cleanNotifications() {
        // Taken before the list is emptied; 0 when the repository has no value.
        cleanedCount = repository.notificationListLiveData.value?.size ?: 0
        repository.updateNotificationList(mutableListOf())
    }

    fun getCleanedCount(): Int = cleanedCount

    fun setDontAskRemoveNotifications(value: Boolean) {
        CleanerSettings.isNotificatonCleanNoAsk = value
    }

    var isOpenNotificationClean: Boolean
        get() = CleanerSettings.isOpenNotificationClean
        set(value) {
            CleanerSettings.isOpenNotificationClean = value
        }
}
