/*
 * Holds one process-wide list of hidden notifications behind LiveData, created eagerly in the
 * companion object.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evbebex.cleaner.booster.model.NotificationItem

/**
 * The hidden notifications, in memory only (their PendingIntents cannot be stored). Written by the
 * listener service from its worker threads and by the clean screen.
 */
class NotificationCleanRepository private constructor() {

    /**
     * Starts as an empty list, so observers receive an empty list rather than nothing.
     */
    private val listLiveData = MutableLiveData<MutableList<NotificationItem>>(ArrayList())

    val notificationListLiveData: LiveData<MutableList<NotificationItem>>
        get() = listLiveData

    fun updateNotificationList(list: MutableList<NotificationItem>) {
        // postValue delivers on the main thread, so callers may be on any thread. A read of value
        // right after may still see the old list, and several posts before delivery keep only the
        // last one.
        listLiveData.postValue(list)
    }

    companion object {
        private val instance = NotificationCleanRepository()

        @JvmStatic
        fun getInstance(): NotificationCleanRepository = instance
    }
}
