/*
 * Hides clearable notifications from the apps the user picked, keeps them in an in-memory list and
 * shows one summary notification in their place. onCreate wires three LiveData observers that keep
 * the shared state current: the list from NotificationCleanRepository, the on/off switch and the
 * chosen package set. Each posted notification starts a worker thread that sweeps every active
 * notification under the service lock, cancels the matching ones and pushes the updated list back
 * to the repository. refreshNotification rebuilds the summary through an Rx chain, and its clear
 * button sends an intent back to this service, handled in onStartCommand.
 */
package com.evbebex.cleaner.booster.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.service.notification.StatusBarNotification
import android.widget.RemoteViews

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

import com.bumptech.glide.Glide

import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.NotificationItem
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanActivity
import com.evbebex.cleaner.booster.ui.notificationhide.NotificationCleanRepository
import com.evbebex.cleaner.booster.util.NotificationCleanHelper
import com.evbebex.cleaner.booster.util.PendingIntentUtils

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.atomic.AtomicBoolean

import app.rx.SchedulerTransformers

import app.ext.disposeIfActive

@RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
@SuppressLint("CheckResult")
class AppNotificationListenerService : NotificationListenerLifecycleService() {

    /**
     * Chosen package names; stays null until the settings LiveData first emits, and isCleanable
     * rejects everything while it is null.
     */
    private var apps: Set<String>? = null
    /**
     * Newest items sit at index 0. The repository observer replaces the whole list, while the
     * processing methods change it in place and then publish it back.
     */
    var notificationList: MutableList<NotificationItem> = mutableListOf()

    /**
     * Atomic because the notification worker threads read it while the main-thread observer writes
     * it.
     */
    private val isNotificationClean = AtomicBoolean(false)

    /**
     * Handle to the summary build still running, so it can be disposed before a newer build
     * starts.
     */
    private var disposable: Disposable? = null

    companion object {
        private const val channelId = "NOTIFICATION_CLEAN"
        /**
         * The summary always uses this one ID, so each notify replaces the previous summary
         * instead of adding another.
         */
        private const val notificationId = 33

        private val actionPrefix =
            "com.cleaner.booster.service.AppNotificationListenerService."

        /**
         * Action sent by the summary's clear button and checked in handleIntent.
         */
        private val actionCleanAll = "${actionPrefix}ACTION_CLEAN_ALL_NOTIFICATION"
    }

    override fun onCreate() {
        super.onCreate()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel()
        }
        // Every list change from the repository redraws the summary. An empty list only cancels
        // the summary.
        NotificationCleanRepository.getInstance().notificationListLiveData.observe(this) { list ->
            notificationList = list
            refreshNotification(list)
        }

        CleanerSettings.notificaitonCleanLiveData.observe(this) {
            isNotificationClean.set(it)
            // Turning the feature off removes the summary at once. Items already in the list are
            // kept.
            if (!it) {
                cancelCleanNotification()
            }
        }

        CleanerSettings.notificaitonCleanAppSetLiveData.observe(this) {
            apps = it
        }
    }

    /**
     * All three conditions must hold: the notification is clearable, the feature is on, and the
     * package is in the chosen set. An empty set rejects every package.
     */
    private fun isCleanable(sbn: StatusBarNotification): Boolean {
        if (!sbn.isClearable) {
            return false
        }
        if (!isNotificationClean.get()) {
            return false
        }
        apps?.let {
            return it.contains(sbn.packageName)
        }
        return false
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        try {
            sbn?.apply {
                // The service's own notifications, including its summary, are skipped here so they
                // are never swept.
                if (sbn.isClearable && sbn.packageName != this@AppNotificationListenerService.packageName) {
                    if (!isNotificationClean.get()) {
                        return
                    }
                    // The sweep runs off the main thread. processActiveNotifications is
                    // synchronized, so threads started by notifications arriving in a burst run
                    // the sweep one at a time.
                    Thread { processActiveNotifications(sbn) }.start()
                }
            }
        } catch (e: OutOfMemoryError) {

        } catch (e: Exception) {

        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification) {

    }

    /**
     * Handles the clear-all action first, then lets the base class decide the restart mode.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        handleIntent(intent)
        return super.onStartCommand(intent, flags, startId)
    }

    private fun handleIntent(intent: Intent?) {
        if (intent != null && intent.action != null && intent.action == actionCleanAll) {
            // Opens the clean screen with true and then updates the clean notification through the
            // helper.
            NotificationCleanActivity.start(this, true)
            NotificationCleanHelper.updateCleanNotification(this)
        }
    }

    @Synchronized
    private fun cancelCleanNotification() {
        // Disposing the pending build stops an older, slower build from posting its notification
        // over a newer one.
        disposable?.let {
            it.disposeIfActive()
        }
        NotificationManagerCompat.from(this)
            .cancel(notificationId)
    }

    private fun cancelStatusBarNotification(sbn: StatusBarNotification) {
        // Key-based cancelling is used from Lollipop on. Older releases cancel by package, tag and
        // id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cancelNotification(sbn.key)
        } else {
            cancelNotification(sbn.packageName, sbn.tag, sbn.id)
        }
    }

    /**
     * Single-notification path, used only when the system returns no active-notification array.
     */
    private fun processNotification(sbn: StatusBarNotification) {
        // Non-clearable notifications, or ones without a Notification object, give null and are
        // ignored.
        val item =
            sbn.toNotificationItem() ?: return
        if (!isCleanable(sbn)) {
            return
        }
        var changed = false
        // Matching relies on NotificationItem equality. A match with the same content is still
        // replaced in place but does not trigger a redraw.
        if (notificationList.contains(item)) {
            val existedIndex =
                notificationList.indexOf(item)
            val existedItem =
                notificationList[existedIndex]
            if (!existedItem.isSameContent(item)) {
                changed = true
            }
            notificationList[existedIndex] = item
        } else {
            notificationList.add(0, item)
            changed = true
        }
        // Cancelled even when nothing changed, so a repost of a known notification still
        // disappears from the status bar.
        cancelStatusBarNotification(sbn)
        if (changed) {
            refreshNotification(notificationList)
            NotificationCleanRepository.getInstance().updateNotificationList(notificationList)
        }
    }

    // Moves every cleanable active notification into the list and removes it from the status bar.
    @Synchronized
    private fun processActiveNotifications(sbn: StatusBarNotification) {
        // Any exception stops the sweep at that point. Items already cancelled stay in the list,
        // but the summary and repository are not updated.
        try {
            val activeNotifications = activeNotifications
            // If the array is unavailable, only the notification that triggered the sweep is
            // handled.
            if (activeNotifications == null) {
                processNotification(sbn)
                return
            }
            var changed = false
            // Example: two active notifications from a chosen app, one new and one already listed
            // with the same content. The new one goes to index 0 and sets changed, and both are
            // cancelled.
            for (sbnItem in activeNotifications) {
                val it =
                    sbnItem.toNotificationItem() ?: continue
                if (!isCleanable(sbnItem)) {
                    continue
                }
                if (notificationList.contains(it)) {
                    val existedIndex =
                        notificationList.indexOf(it)
                    val existedItem =
                        notificationList[existedIndex]
                    if (!existedItem.isSameContent(it)) {
                        changed = true
                    }
                    notificationList[existedIndex] = it
                } else {
                    notificationList.add(0, it)
                    changed = true
                }
                cancelStatusBarNotification(sbnItem)
            }
            // Redraw, repository update and helper update run only once per sweep, and only when
            // something was added or its content changed.
            if (changed) {
                refreshNotification(notificationList)
                NotificationCleanRepository.getInstance().updateNotificationList(notificationList)
                NotificationCleanHelper.updateCleanNotification(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel() {
        try {
            val manager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = manager.getNotificationChannel(channelId)
            // Runs only when the channel does not exist yet. It is created silent, with no
            // vibration, lights or badge, and hidden on the lock screen.
            if (channel == null) {
                val channel = NotificationChannel(channelId, "Notification Cleaner", NotificationManager.IMPORTANCE_DEFAULT)
                channel.enableLights(false)
                channel.setLightColor(Color.GREEN)
                channel.setShowBadge(false)
                channel.setSound(null, null)
                channel.setVibrationPattern(null)
                channel.enableVibration(false)
                channel.enableLights(false)
                channel.lockscreenVisibility = Notification.VISIBILITY_SECRET
                manager.createNotificationChannel(channel)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun createCleanPendingIntent(): PendingIntent {
        val intent = Intent(
            this,
            AppNotificationListenerService::class.java
        )
        intent.action = actionCleanAll
        // FLAG_UPDATE_CURRENT lets every summary rebuild reuse one service PendingIntent with
        // request code 0.
        return PendingIntent.getService(
            this, 0, intent,
            PendingIntentUtils.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    private fun createOpenActivityPendingIntent(): PendingIntent {
        val intent = Intent(this, NotificationCleanActivity::class.java)
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        // The extra is added to the launch intent under the key "date".
        intent.putExtra("date", true)
        return PendingIntent.getActivity(
            this, 0, intent,
            PendingIntentUtils.immutableFlags(PendingIntent.FLAG_UPDATE_CURRENT)
        )
    }

    // Builds the summary notification with up to eight app icons and posts it.
    @Synchronized
    private fun refreshNotification(list: List<NotificationItem>?) {
        // The old summary is always cancelled first, so an empty or null list just leaves no
        // summary.
        cancelCleanNotification()
        if (list == null || list.isEmpty()) {
            return
        }
        disposable = Observable.just(list)
            .map {
                val remoteView = RemoteViews(packageName, R.layout.notification_clean_apps)
                remoteView.setOnClickPendingIntent(R.id.btn_clear, createCleanPendingIntent())
                // The count shows the full list size. Example: 12 items show "12" but only the
                // first 8 icons.
                remoteView.setTextViewText(R.id.tv_num, list.size.toString())
                remoteView.removeAllViews(R.id.ly_icon_container)
                val size = list.size.coerceAtMost(8)
                // Icons come from the front of the list, which holds the newest items.
                for (index in 0 until size) {
                    try {
                        val notificationItem = list.get(index)
                        val app = notificationItem.packageName
                        val iconRemoteView = RemoteViews(packageName, R.layout.item_app_icon)
                        val info = packageManager.getApplicationInfo(app, PackageManager.GET_META_DATA)
                        val drawable =
                            Glide
                                .with(this)
                                .load(info)
                                .submit(48, 48)
                                .get()
                        // Only bitmap drawables are shown. Any other drawable type leaves the icon
                        // view blank.
                        if (drawable is BitmapDrawable) {
                            iconRemoteView.setImageViewBitmap(R.id.img_app_icon, drawable.bitmap)
                        }
                        remoteView.addView(R.id.ly_icon_container, iconRemoteView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                val builder =
                    NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_quiet_notification_statusbar)
                        .setCustomContentView(remoteView)
                        .setPriority(Notification.PRIORITY_MAX)
                        .setContentIntent(createOpenActivityPendingIntent())
                        .setSound(null)
                        .setVibrate(null)
                        .setAutoCancel(false)
                val notification = builder.build()
                // FLAG_NO_CLEAR keeps the summary in place when the user clears all notifications.
                notification.flags = notification.flags or Notification.FLAG_NO_CLEAR
                return@map notification
            }
            .compose(SchedulerTransformers.ioToMain<Notification>())
            .subscribe { t ->
                NotificationManagerCompat.from(this)
                    .notify(notificationId, t)
            }
    }

    private fun StatusBarNotification.toNotificationItem(): NotificationItem? {
        val notification = notification
        // Only clearable notifications become items, which matches the clearable check in the
        // sweep.
        return if (isClearable && notification != null) {
            var title: String? = null
            var content: String? = null
            var subtitle: String? = null
            val id = id
            val postTime = postTime
            val pkgName = packageName
            // Title, text and sub-text are read from the extras bundle when one is present.
            if (notification.extras != null) {
                title = notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
                content = notification.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()
                subtitle = notification.extras.getCharSequence(Notification.EXTRA_SUB_TEXT)?.toString()
            }
            // The ticker text is used as the title only when the extras give no title.
            if (title == null && notification.tickerText != null) {
                title = notification.tickerText.toString()
            }
            val pendingIntent = notification.contentIntent
            NotificationItem(id, pkgName, title, content, subtitle, pendingIntent, postTime)
        } else {
            null
        }
    }
}
