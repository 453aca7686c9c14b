/*
 * isSameContent compares the three texts, which tells a repost with new text from an unchanged
 * one.
 */
package com.evbebex.cleaner.booster.model

import android.app.PendingIntent

/**
 * A notification taken off the status bar. Equal by package and id only, so a repost of the same
 * notification matches its entry.
 */
class NotificationItem(
    val id: Int,
    val packageName: String,
    val title: String?,
    val content: String?,
    val subtitle: String?,
    val pendingIntent: PendingIntent?,
    val postTime: Long
) {
    fun isSameContent(other: NotificationItem): Boolean =
        title == other.title && content == other.content && subtitle == other.subtitle

    override fun equals(other: Any?): Boolean =
        other is NotificationItem && other.id == id && other.packageName == packageName

    /**
     * Built from the same two fields as equals, so equal items hash alike in sets and maps.
     */
    override fun hashCode(): Int = packageName.hashCode() * 31 + id
}
