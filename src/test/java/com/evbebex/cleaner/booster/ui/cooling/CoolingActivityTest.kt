/*
 * Robolectric tests of the CPU cooler: how it is reached from the home grid and the temperature
 * card, how intro, scan, cool-down and result follow each other, and how a recent cooling lowers
 * the app's temperature reading. Each test first sets the state the screen reads as it starts:
 * usage access, the temperature in app.tempLiveData, the "optimized_item_cooler" time in
 * app.spUtils and the intro flag. Only then does it open the activity. RunningApps supplies the
 * running package, the permission state and the looper-driven waits. killed() reports which
 * package the cool-down killed.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.AppConstants
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.MainActivity
import com.evbebex.cleaner.booster.ui.other.PermissionOpenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoolingActivityTest {

    private val app get() = App.instance

    @Before
    fun setUp() {
        // Unit 0 gives Celsius, as job2's "°C" result expects; job1 switches to 1 for Fahrenheit.
        CleanerSettings.tempUnit = 0
        // Every test starts without usage access and with one used, installed package labelled
        // "Game"; tests that expect the app list grant access themselves.
        RunningApps.withoutUsageAccess()
        RunningApps.running("com.example.game", "Game")
    }

    /**
     * setup() takes the activity through create, start, resume and visible; by default the
     * activity starts with no extras.
     */
    private fun open(intent: Intent = Intent(app, CoolingActivity::class.java)) =
        Robolectric.buildActivity(CoolingActivity::class.java, intent).setup().get()

    /**
     * Marks the intro as seen; job1 leaves it unset and expects the intro text "Cool down your
     * CPU" first.
     */
    private fun introSeen() = app.spUtils.putBoolean("cooling_intro_shown", true)

    /**
     * The package last passed to ActivityManager.killBackgroundProcesses, or null when nothing was
     * killed, as job3 asserts.
     */
    private fun killed() = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).backgroundPackage

    @Test
    fun job1_homeGridOpensIntroThenTemperatureAndHeatingApps() {
        RunningApps.grantUsageAccess()
        CleanerSettings.tempUnit = 1
        val controller = Robolectric.buildActivity(MainActivity::class.java, StartApp.startIntent()).setup()
        // Runs the home screen's posted work so the grid is built before the click.
        shadowOf(Looper.getMainLooper()).idle()
        val home = controller.get()
        RunningApps.click(home, "CPU cooler")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(CoolingActivity::class.java.name, started.component?.className)
        // The cooler covers the home screen, which stops its temperature ticker.
        controller.pause().stop()
        // Set only after the stop, so the stopped ticker cannot overwrite it; 42 °C in Fahrenheit
        // is 42 × 9 / 5 + 32 = 107.6, the text expected below.
        app.tempLiveData.value = 42f

        // Opens the cooler with the exact intent the home screen sent.
        val activity = open(started)
        RunningApps.waitForText(activity, "Cool down your CPU")
        RunningApps.click(activity, "Start")
        val texts = RunningApps.waitForText(activity, "Game")
        assertTrue(texts.toString(), "107.6°F" in texts && "Cool down" in texts)
    }

    @Test
    fun job1_temperatureCardAsksForUsageAccessThenOpensCoolerBackHome() {
        val home = StartApp.launch(StartApp.startIntent())
        RunningApps.click(home, "CPU")
        // Without usage access, "Cool down" is expected to start two screens instead of the
        // cooler.
        RunningApps.click(home, "Cool down")
        // The guide over the system's usage-access screen (the latest start comes first).
        assertEquals(PermissionOpenActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // The second read takes the earlier start, the system settings intent.
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(home).nextStartedActivity.action)

        // Only granting access, with no further click, is expected to start the cooler.
        RunningApps.grantUsageAccess()
        val cooling = shadowOf(home).nextStartedActivity
        assertEquals(CoolingActivity::class.java.name, cooling.component?.className)
        // That start carries the boolean extra "date" set to true.
        assertTrue(cooling.getBooleanExtra("date", false))

        // Back on the home screen closes the card.
        home.onBackPressed()
        // One second of looper time lets the card's closing finish before its texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse("Cool down" in StartApp.texts(home))
    }

    @Test
    fun job2_coolDownKillsAppsAndEndsOnTheTemperatureDrop() {
        RunningApps.grantUsageAccess()
        introSeen()
        // 42 °C counts as overheated; the overheatedRule test puts the boundary between 39 and 40.
        app.tempLiveData.value = 42f
        val activity = open()
        RunningApps.waitForText(activity, "Game")
        RunningApps.click(activity, "Cool down")

        // 4.2 is a tenth of 42, the same 0.9 factor the temperatureDrop test checks.
        val texts = RunningApps.waitForText(activity, "Cooled by 4.2°C")
        assertTrue(texts.toString(), "Optimized" in texts && "CPU cooler" in texts)
        assertEquals("com.example.game", killed())
        // The cool-down records its time, which is what job3 and temperatureDrop rely on.
        assertTrue(app.isItemRecentlyOptimized("cooler"))
    }

    @Test
    fun job3_openedAgainWithinThreeMinutesGoesStraightToTheResult() {
        RunningApps.grantUsageAccess()
        introSeen()
        app.tempLiveData.value = 42f
        // 120 000 ms is two minutes ago, inside the three-minute window, so the result shows at
        // once and no package is killed.
        app.spUtils.putLong("optimized_item_cooler", System.currentTimeMillis() - 120_000)
        val texts = RunningApps.waitForText(open(), "Optimized")
        assertTrue(texts.toString(), "CPU" in texts && "Cool down" !in texts)
        assertNull(killed())
    }

    @Test
    fun overheatedRule_onlyAHotOrUnknownTemperatureIsCooled() {
        RunningApps.grantUsageAccess()
        introSeen()
        // Just below the boundary: not overheated.
        app.tempLiveData.value = 39f
        val activity = open()
        // Not overheated: the result says the CPU is fine instead of offering to cool it.
        val texts = RunningApps.waitForText(activity, "Optimized")
        assertTrue(texts.toString(), "CPU" in texts && "Cool down" !in texts)

        // Obtains the same ViewModel instance the activity holds, through its own factory.
        val viewModel = ViewModelProvider(activity, activity.factory).get(CoolingViewModel::class.java)
        assertFalse(viewModel.isOverheated() || viewModel.needCooling())
        // 40 is the lowest value tested that counts as overheated, and it then needs cooling.
        app.tempLiveData.value = 40f
        assertTrue(viewModel.isOverheated() && viewModel.needCooling())
        // An unknown temperature is not overheated, yet still needs cooling.
        app.tempLiveData.value = null
        assertTrue(!viewModel.isOverheated() && viewModel.needCooling())
    }

    @Test
    fun temperatureDrop_aCoolingLowersAppsReadingByAboutTenPercent() {
        AppConstants.batteryTemp = 40f
        // batteryTemp feeds the ticker; after 1.2 s of looper time the reading lies within 0.4 of
        // 40.
        app.startTempUpdates()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        assertTrue("${app.tempLiveData.value}", app.tempLiveData.value!! in 39.6f..40.4f)
        // As if the cooling had run 100 s ago: from 60 s to 180 s after it the reading is scaled by 0.9.
        app.spUtils.putLong("optimized_item_cooler", System.currentTimeMillis() - 100_000)
        // Five seconds of ticks pick up the timestamp: 40 × 0.9 = 36, checked within 0.4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue("${app.tempLiveData.value}", app.tempLiveData.value!! in 35.6f..36.4f)
        // Stops the ticker so it does not keep running into later tests.
        app.disposeTempDisposable()
    }

    @Test
    fun job4_withoutUsageAccessTheScanEndsOnTheResult() {
        introSeen()
        // Restored during the scan: the restored scanning screen is not added again.
        val state = Bundle()
        // Saves the state while the scanning screen is showing, then fully destroys that first
        // instance.
        Robolectric.buildActivity(CoolingActivity::class.java).setup().saveInstanceState(state).pause().stop().destroy()
        // setup(state) recreates the activity from the saved bundle, as after a configuration
        // change.
        val controller = Robolectric.buildActivity(CoolingActivity::class.java).setup(state)
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is CoolingScaningFragment })
        // setUp left usage access off, so no app list is shown: the scan ends on the result
        // without "Looking for apps".
        val texts = RunningApps.waitForText(controller.get(), "Optimized")
        assertTrue(texts.toString(), "CPU" in texts && texts.none { "Looking for apps" in it })
    }
}
