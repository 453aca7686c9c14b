/*
 * A main-thread Handler reruns one self-rescheduling Runnable every 30 minutes between start and
 * stop. Each run asks App whether to stay quiet and otherwise builds and posts a single
 * notification. The id is fixed, so a newer reminder replaces one still shown rather than
 * stacking.
 */
package com.evbebex.cleaner.booster

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.evbebex.cleaner.booster.ui.MainActivity
import java.util.concurrent.TimeUnit

/**
 * Local reminders: every half hour while started, a "time to clean" notification is posted when the
 * user is away (app not in the foreground, not active for 6 hours) and no reminder came in the last
 * 2 hours. A tap opens the home screen.
 */
object LocalPushDelegate {

    private const val CHANNEL_ID = "local_push"
    const val NOTIFICATION_ID = 0x102
    /**
     * 30 minutes as milliseconds (1,800,000), the unit postDelayed takes.
     */
    private val CHECK_INTERVAL = TimeUnit.MINUTES.toMillis(30)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Runs pushIfAway first, then queues itself again, so checks repeat every interval until stop
     * removes it.
     */
    private val check = object : Runnable {
        override fun run() {
            pushIfAway()
            handler.postDelayed(this, CHECK_INTERVAL)
        }
    }

    fun start() {
        // Removing first keeps a second start from queuing a second chain of checks; the first
        // check comes a full interval after start.
        handler.removeCallbacks(check)
        handler.postDelayed(check, CHECK_INTERVAL)
    }

    fun stop() {
        handler.removeCallbacks(check)
    }

    private fun pushIfAway() {
        val app = App.instance
        if (app.isOnForeground() || app.isActiveRecently() || app.isNotifiedRecently()) {
            return
        }
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist from Android O on; creating one that already exists leaves it unchanged,
        // so repeating this on each push does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, app.getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        val home = Intent(app, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // FLAG_IMMUTABLE is required for PendingIntents from Android 12 on; FLAG_UPDATE_CURRENT
        // reuses the same pending intent for request code 0; auto-cancel removes the notification
        // once tapped.
        val notification = NotificationCompat.Builder(app, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(app.getString(R.string.push_title))
            .setContentText(app.getString(R.string.push_text))
            .setContentIntent(PendingIntent.getActivity(app, 0, home, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
        // Reached only after notify, so an early return leaves this mark unchanged.
        app.setJustPushNotification(true)
    }
}
