/*
 * Tests the home screen's live readings and entry points by launching MainActivity under
 * Robolectric and moving the main looper's clock by hand. The cases cover network speed, smoothed
 * battery temperature and its chart, the notification toolbar's shortcuts, the usage-access guide
 * and the gift screen. Shared state in CleanerSettings, AppConstants and App's temperature stream
 * is set before each launch, and idle moves time forward so that delayed work runs.
 */
package com.evbebex.cleaner.booster.ui

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.os.BatteryManager
import android.os.Looper
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.AppConstants
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.service.NotificationService
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.battery.BatteryActivity
import com.evbebex.cleaner.booster.ui.boost.BoostActivity
import com.evbebex.cleaner.booster.ui.cooling.CoolingActivity
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import com.evbebex.cleaner.booster.ui.junk.JunkActivity
import com.evbebex.cleaner.booster.ui.other.PermissionOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTrafficStats
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    private val app get() = App.instance

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun job1_monitorShowsTheNetworkSpeedAndBoostOpensPhoneBoost() {
        RunningApps.grantUsageAccess()
        // Both counters start at 1000 bytes, then rise by 3000 received and 500 sent. The screen
        // should therefore show 3000 and 500 bytes per second.
        ShadowTrafficStats.setTotalRxBytes(1000)
        ShadowTrafficStats.setTotalTxBytes(1000)
        val home = StartApp.launch(StartApp.startIntent())
        // The stream reads the counters on a background thread when it starts, then each second.
        Thread.sleep(300)
        ShadowTrafficStats.setTotalRxBytes(4000)
        ShadowTrafficStats.setTotalTxBytes(1500)
        val speeds = listOf(3000L, 500L).map { Formatter.formatShortFileSize(app, it) + "/s" }
        // Polls up to 40 times, sleeping 100 ms and then idling the main looper 10 ms so values
        // posted from the background thread reach the views.
        repeat(40) { if (!StartApp.texts(home).containsAll(speeds)) Thread.sleep(100).also { idle(10) } }
        assertTrue(StartApp.texts(home).toString(), StartApp.texts(home).containsAll(speeds))

        home.findViewById<View>(R.id.ly_boost).performClick()
        assertEquals(BoostActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun job2_batteryTemperatureIsSmoothedWhileTheHomeScreenIsShown() {
        CleanerSettings.tempUnit = 0
        // The app reads this sticky broadcast; EXTRA_TEMPERATURE is in tenths of a degree, so 380
        // is 38.0 °C, the value expected in batteryTemp.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 380))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle(1200)
        assertEquals(38f, AppConstants.batteryTemp)
        val temp = app.tempLiveData.value!!
        // The shown value is smoothed, so it only has to fall within 0.4 degrees of 38, and the
        // screen must show it with one decimal.
        assertTrue("$temp", temp in 37.6f..38.4f)
        assertTrue(StartApp.texts(controller.get()).toString(), "%.1f°C".format(temp) in StartApp.texts(controller.get()))

        controller.stop()
        assertTrue(app.tempDisposable!!.isDisposed)
    }

    @Test
    fun job2_theTemperatureCardDrawsTheAppsReadingsInTheShownUnit() {
        CleanerSettings.tempUnit = 0
        // Cleared so the chart draws only readings taken in this test.
        AppConstants.batteryTemps.clear()
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_TEMPERATURE, 380))
        val home = StartApp.launch(StartApp.startIntent())
        idle(3700) // three readings before the card opens
        RunningApps.click(home, "CPU")
        val drawn = mutableListOf<String>()
        // A canvas that records each text drawn and each path as the word line, so the chart's
        // draw calls can be compared as a list.
        val canvas = object : Canvas() {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { drawn += text }
            override fun drawPath(path: Path, paint: Paint) { drawn += "line" }
        }
        val chart = home.findViewById<View>(R.id.cpu_temp_chart)
        chart.draw(canvas)
        val last = AppConstants.batteryTemps.last()
        assertEquals(listOf("%.1f°C".format(last), "line"), drawn)

        CleanerSettings.tempUnit = 1
        // idle(0) runs whatever the unit change queued, before the chart is drawn again.
        idle(0)
        drawn.clear()
        chart.draw(canvas)
        // The same reading converted: 38.0 °C would be drawn as 100.4°F.
        assertEquals(listOf("%.1f°F".format(last * 9 / 5 + 32), "line"), drawn)
    }

    @Test
    fun smoothingBands_aCoolingScalesTheReadingDownThenBackUp() {
        // With 40 as the raw reading, each band is centred on a product with 0.4 of slack: 40 ×
        // 0.965 = 38.6, 40 × 0.915 = 36.6 and 40 × 0.95 = 38.0.
        AppConstants.batteryTemp = 40f
        // Seconds since the cooling to the reading's range: 0.965 at 10 s, 0.915 at 40 s, 0.95 at 210 s.
        mapOf(10 to 38.2f..39.0f, 40 to 36.2f..37.0f, 210 to 37.6f..38.4f).forEach { (seconds, range) ->
            app.spUtils.putLong("optimized_item_cooler", System.currentTimeMillis() - seconds * 1000L)
            // Restarting the updates after storing a cooling time of now minus the given seconds
            // makes the next reading use that age.
            app.startTempUpdates()
            idle(1200)
            assertTrue("$seconds s: ${app.tempLiveData.value}", app.tempLiveData.value!! in range)
        }
        app.disposeTempDisposable()
        app.spUtils.remove("optimized_item_cooler")
    }

    @Test
    fun job4_theToolbarShortcutsOpenTheirFeatures() {
        RunningApps.grantUsageAccess()
        // Starting the notification service posts the toolbar, whose shortcuts are then looked up
        // by their request codes.
        Robolectric.buildService(NotificationService::class.java).create().startCommand(0, 1)
        mapOf(0 to JunkActivity::class.java, 1 to BoostActivity::class.java, 2 to CoolingActivity::class.java,
            3 to BatteryActivity::class.java).forEach { (type, screen) ->
            val shortcut = PendingIntent.getActivity(app, 100 + type, MainActivity.functionIntent(app, type),
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)
            // FLAG_NO_CREATE returns only an existing PendingIntent, so a missing shortcut fails
            // here. Each saved intent launches home, which must go straight on to the matching
            // feature screen.
            val home = StartApp.launch(shadowOf(shortcut).savedIntent)
            assertEquals(screen.name, shadowOf(home).nextStartedActivity.component?.className)
        }
    }

    @Test
    fun job7_withoutUsageAccessTheGridAsksForItThenOpensTheScreenOnceGiven() {
        RunningApps.withoutUsageAccess()
        val home = StartApp.launch(StartApp.startIntent())
        RunningApps.click(home, "Battery saver")
        // The guide over the system's usage-access screen (the latest start comes first); no feature screen.
        assertEquals(PermissionOpenActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        val settings = shadowOf(home).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)
        assertNull(shadowOf(home).nextStartedActivity)

        // Back without access: nothing more. Back with it: the battery saver opens.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(home).nextStartedActivity)
        RunningApps.grantUsageAccess()
        // The same cancelled result now opens the battery saver, so the granted access decides the
        // outcome, not the result code.
        shadowOf(home).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(BatteryActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun job6_giftShowsConfettiThenClosesWithNoAd() {
        val home = StartApp.launch(StartApp.startIntent()) as MainActivity
        home.findViewById<View>(R.id.btn_gift).performClick()
        idle(100)
        val gift = home.supportFragmentManager.findFragmentByTag("GiftShowFragment")!!
        assertTrue(gift.isVisible && gift.requireView().findViewById<View>(R.id.konfettiView).isShown)
        idle(5600)
        assertNull(home.supportFragmentManager.findFragmentByTag("GiftShowFragment"))
    }
}
