/*
 * Posts one low-importance, ongoing notification whose custom layout holds four shortcut buttons,
 * each a PendingIntent that reopens MainActivity with a function type, while a tap on the body
 * opens MainActivity plainly. The companion's start and stop are the entry points. Start launches
 * the service, whose onStartCommand builds the notification and posts it under NOTIFICATION_ID.
 * Stop both stops the service and cancels that ID. Every start rebuilds and reposts the whole
 * notification; because the ID is fixed, a repeated start replaces the notification instead of
 * adding a copy.
 */
package com.evbebex.cleaner.booster.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.MainActivity

/**
 * The notification toolbar: an ongoing notification with shortcuts to the phone booster, junk
 * files, CPU cooler and battery saver; a tap elsewhere opens the home screen.
 */
class NotificationService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from O on; below O the builder's channel ID is ignored. Creating a
        // channel that already exists leaves it unchanged, so doing it on every start is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, getString(R.string.notification_toolbar), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val views = RemoteViews(packageName, R.layout.notification_toolbar)
        // These types match MainActivity.openFunction: 1 is boost, 0 is junk, 2 is cooler and 3 is
        // battery.
        views.setOnClickPendingIntent(R.id.ly_boost, shortcut(1))
        views.setOnClickPendingIntent(R.id.ly_junk, shortcut(0))
        views.setOnClickPendingIntent(R.id.ly_cooler, shortcut(2))
        views.setOnClickPendingIntent(R.id.ly_battery, shortcut(3))
        val home = Intent(this, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val notification = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setCustomContentView(views)
            .setContentIntent(PendingIntent.getActivity(this, 0, home, PENDING_FLAGS))
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_LOW)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        // Restarted after the system stops it, so the toolbar is posted again.
        return START_STICKY
    }

    // Each shortcut needs its own request code: PendingIntents differing only in extras are one.
    private fun shortcut(type: Int): PendingIntent {
        // The request codes come out as 100 for junk, 101 for boost, 102 for cooler and 103 for
        // battery, all distinct from the 0 used by the body tap.
        return PendingIntent.getActivity(this, 100 + type, MainActivity.functionIntent(this, type), PENDING_FLAGS)
    }

    companion object {
        const val NOTIFICATION_ID = 0x101
        private const val CHANNEL_ID = "notification_toolbar"
        /**
         * UPDATE_CURRENT refreshes the extras of a matching PendingIntent already held;
         * FLAG_IMMUTABLE is required for PendingIntents from Android 12 on.
         */
        private const val PENDING_FLAGS = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        fun start(context: Context) {
            try {
                context.startService(Intent(context, NotificationService::class.java))
            } catch (e: Exception) {
                // Android 8+ refuses to start a service while the app is in the background.
            }
        }

        /**
         * The notification was posted with notify and is not tied to the service, so stopping the
         * service alone would leave it showing; cancel removes it.
         */
        fun stop(context: Context) {
            context.stopService(Intent(context, NotificationService::class.java))
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(NOTIFICATION_ID)
        }
    }
}
