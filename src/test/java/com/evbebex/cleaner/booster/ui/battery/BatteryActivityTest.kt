/*
 * Tests the battery saver screen under Robolectric: a scan of running apps, the list of draining
 * apps, and the optimize step, done either by killing processes or by the accessibility service.
 * Each test starts with usage access granted and one running app, Game, from RunningApps. Results
 * are read from the shadow ActivityManager's last killed package, from started services and
 * intents, and from the app's recently-optimized record. RunningApps.waitForText and idleUntil run
 * the looper until the screen reaches the expected state.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.provider.Settings
import android.view.ViewGroup
import app.rx.RxBus
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.rx.OptimizeRxEvent
import com.evbebex.cleaner.booster.service.AppAccessibilityService
import com.evbebex.cleaner.booster.ui.MainActivity
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

@RunWith(RobolectricTestRunner::class)
class BatteryActivityTest {

    private val app get() = App.instance

    @Before
    fun setUp() {
        // Without usage access the scan finds no apps, so every test grants it first.
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.game", "Game")
    }

    private fun open(intent: Intent = Intent(app, BatteryActivity::class.java)) =
        Robolectric.buildActivity(BatteryActivity::class.java, intent).setup().get()

    /**
     * The shadow keeps only the package most recently passed for killing, or null if none was.
     */
    private fun killed() = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage

    @Test
    fun job1_homeGridScansWithAppIconsThenListsDrainingApps() {
        val home = StartApp.launch(StartApp.startIntent())
        // The home grid's tap must start BatteryActivity, and the test then opens the screen from
        // that intent.
        RunningApps.click(home, "Battery saver")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(BatteryActivity::class.java.name, started.component?.className)

        // Frames wait for the clock, so the scan's 2 s are not run through at once.
        ShadowChoreographer.setPaused(true)
        val activity = open(started)
        // The scan overlay shows the found apps' icons one by one.
        RunningApps.idleUntil { (activity.findViewById<ViewGroup>(R.id.layout_icons)?.childCount ?: 0) > 0 }
        val texts = RunningApps.waitForText(activity, "Game")
        // After the scan, the list shows Game with its header and the Optimize button.
        assertTrue(texts.toString(), "Apps draining the battery" in texts && "Optimize" in texts)
    }

    @Test
    fun job2_optimizeKillsTheCheckedAppsAndEndsOnTheResult() {
        RunningApps.running("com.example.chat", "Chat")
        val activity = open()
        RunningApps.waitForText(activity, "Chat")
        // Both apps start checked; tapping Chat unchecks it, so only Game is stopped and the
        // result counts one app.
        RunningApps.click(activity, "Chat")
        RunningApps.click(activity, "Optimize")

        val texts = RunningApps.waitForText(activity, "1 app stopped")
        assertTrue(texts.toString(), "Optimized" in texts && "Battery saver" in texts)
        // Game is the last package killed, and Chat's unchecking kept it out.
        assertEquals("com.example.game", killed())
        assertTrue(app.isItemRecentlyOptimized("battery"))
    }

    @Test
    fun job2_withAccessibilityOnTheServiceForceStopsAndItsFinishClosesTheScreen() {
        // Listing the service's name in the secure setting makes the app see accessibility as
        // enabled.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            AppAccessibilityService.getAccessibilityServiceName())
        val activity = open()
        RunningApps.waitForText(activity, "Game")
        RunningApps.click(activity, "Optimize")

        val service = shadowOf(app).nextStartedService
        assertEquals(AppAccessibilityService::class.java.name, service.component?.className)
        assertEquals(listOf("com.example.game"), service.getStringArrayListExtra("KEY_PACKAGES"))
        // The service receives the package list and optimize type 0, and no process is killed
        // directly.
        assertEquals(0, service.getIntExtra("KEY_OPTIMIZE_TYPE", -1))
        assertNull(killed())

        // The service's finished event, posted on the bus, must close the screen.
        RxBus.post(OptimizeRxEvent(OptimizeRxEvent.Factory.boosterFinished()))
        RunningApps.idleUntil { activity.isFinishing }
    }

    @Test
    fun job3_fromTheBatteryPageWithinThreeMinutesStraightToTheResultAndBackHome() {
        // A battery optimization two minutes ago, 120 000 ms, is within three minutes, so the scan
        // is skipped.
        app.spUtils.putLong("optimized_item_battery", System.currentTimeMillis() - 120_000)
        // The intent start() sends is read back from the app's queue and used to build the screen.
        BatteryActivity.start(app, true)
        val activity = open(shadowOf(app).nextStartedActivity)

        val texts = RunningApps.waitForText(activity, "Optimized")
        assertTrue(texts.toString(), "Battery" in texts && "Game" !in texts)
        assertNull(killed())
        activity.onBackPressed()
        // Back from the result opens the home screen.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun job3_withNothingToStopTheScreenEndsOnTheResult() {
        // Game is registered again as a system app; the test expects nothing to stop, so Optimize
        // never shows and the result is recorded.
        RunningApps.running("com.example.game", "Game", ApplicationInfo.FLAG_SYSTEM)
        val texts = RunningApps.waitForText(open(), "Optimized")
        assertTrue(texts.toString(), "Battery" in texts && "Optimize" !in texts)
        assertTrue(app.isItemRecentlyOptimized("battery"))
    }
}
