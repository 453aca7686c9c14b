/*
 * Tests the phone booster: reaching it from home, the running-app list, stopping the checked apps,
 * and the free-memory result. Each test has usage access, two running apps (Game and Chat) and 1
 * GB of free memory. The daily accessibility prompt appears on the first Boost tap. Cancel boosts
 * without the service, while OK only opens the system settings. Freed memory is the change in
 * availMem that the test makes through the shadow ActivityManager between the scan and the result.
 */
package com.evbebex.cleaner.booster.ui.boost

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.MainActivity
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BoostActivityTest {

    private val app get() = App.instance

    /**
     * A getter, so each test reads the current application's ActivityManager.
     */
    private val activityManager get() = app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    @Before
    fun setUp() {
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.game", "Game")
        RunningApps.running("com.example.chat", "Chat")
        freeMemory(1_000_000_000)
    }

    /**
     * Only availMem is set; the screen's freed-memory figure comes from the change in it.
     */
    private fun freeMemory(bytes: Long) = shadowOf(activityManager).setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = bytes })

    /**
     * Holds only the last package killed, or null when the boost never killed anything.
     */
    private fun killed() = shadowOf(activityManager).backgroundPackage

    private fun open(intent: Intent = Intent(app, BoostActivity::class.java)) =
        Robolectric.buildActivity(BoostActivity::class.java, intent).setup().get()

    /**
     * Taps the view with the given id inside the most recently shown dialog.
     */
    private fun clickInDialog(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    @Test
    fun job1_fromHomeTheBoosterListsRunningAppsAndStopsTheCheckedOnes() {
        // The notification toolbar's shortcut and the RAM column of the home screen's panel.
        val home = StartApp.launch(MainActivity.functionIntent(app, 1))
        assertEquals(BoostActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        RunningApps.click(home, "RAM")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(BoostActivity::class.java.name, started.component?.className)

        val activity = open(started)
        val texts = RunningApps.waitForText(activity, "Game")
        assertTrue(texts.toString(), "Chat" in texts && texts.any { it.endsWith("of RAM in use") })
        // Game starts checked; this tap unchecks it, so only Chat is killed and Game's choice is
        // stored as false.
        RunningApps.click(activity, "Game")
        RunningApps.click(activity, "Boost")
        // The service is off: the prompt first; Cancel boosts without it.
        clickInDialog(R.id.btn_cancle)
        // Free memory rises from 1 000 000 000 to 1 500 000 000 bytes, a 500 000 000 increase
        // shown as "500 MB freed".
        freeMemory(1_500_000_000)
        val result = RunningApps.waitForText(activity, "500 MB freed")
        assertTrue(result.toString(), "Phone booster" in result && "Optimized" in result)
        assertEquals("com.example.chat", killed())
        assertEquals(false, CleanerSettings.optimizedSelectApp?.get("com.example.game"))
        assertTrue(app.isItemRecentlyOptimized("booster"))
    }

    @Test
    fun job1_boostedWithinThreeMinutesGoesStraightToTheResult() {
        // A boost two minutes ago, 120 000 ms, is within three minutes, so the result shows at
        // once and nothing is killed.
        app.spUtils.putLong("optimized_item_booster", System.currentTimeMillis() - 120_000)
        val texts = RunningApps.waitForText(open(), "Optimized")
        assertTrue(texts.toString(), "Memory" in texts && "Boost" !in texts)
        assertNull(killed())
    }

    @Test
    fun job1_withoutUsageAccessNothingIsFoundAndTheScanEndsOnTheResult() {
        // Without usage access the scan lists no apps and goes straight to the result.
        RunningApps.withoutUsageAccess()
        val texts = RunningApps.waitForText(open(), "Optimized")
        assertTrue(texts.toString(), "Memory" in texts && "Game" !in texts)
    }

    @Test
    fun job1_leftDuringTheScanningScreensExitItIsGoneOnReturn() {
        // Frames wait for the clock: each step of it runs one frame, so the exit needs more than one.
        ShadowChoreographer.setPaused(true)
        val controller = Robolectric.buildActivity(BoostActivity::class.java).setup()
        // Built with the activity's own factory and owner, so it is the same view model the
        // screen's fragments use.
        val viewModel = ViewModelProvider(controller.get(), controller.get().factory)[BoostViewModel::class.java]
        // A non-null value marks the end of the scan, when the scanning screen's exit starts.
        RunningApps.idleUntil { viewModel.scaningFinishLiveData.value != null }
        // Left as the scanning screen's exit begins.
        controller.pause().stop()
        // Three seconds of clock pass while the activity is stopped, enough for the exit to finish
        // off screen.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) }
        controller.restart().start().resume()
        // On return, no scanning fragment may remain above the list.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is BoostScanningFragment })
    }

    @Test
    fun job4_theDailyPromptOpensTheAccessibilitySettingsAndComesOnceADay() {
        val activity = open()
        RunningApps.waitForText(activity, "Game")
        RunningApps.click(activity, "Boost")
        // Kept so the second tap can show that no new dialog appeared.
        val prompt = ShadowDialog.getLatestDialog()
        clickInDialog(R.id.btn_ok)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // OK opens the accessibility settings and closes the prompt, and no app is stopped.
        assertFalse(prompt.isShowing)
        assertNull(killed())

        // Asked today already: the next tap boosts at once.
        RunningApps.click(activity, "Boost")
        // The same dialog is still the latest, so no prompt was shown a second time today.
        assertSame(prompt, ShadowDialog.getLatestDialog())
        RunningApps.waitForText(activity, "freed")
        // This time the boost ran and killed a package.
        assertNotNull(killed())
    }
}
