/*
 * A Robolectric test of the one-tap boost shortcut. It grants usage access, fakes one running app
 * and sets free memory, then launches the activity the way a shortcut does. Free memory is raised
 * after the launch, so the activity has to report the difference as the memory freed. The test
 * also checks which app was stopped, the recent-optimization mark and that the screen closes.
 */
package com.evbebex.cleaner.booster.ui.onetap

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OneTapBoostActivityTest {

    @Test
    fun job6_theShortcutBoostsWithoutAListShowsTheMemoryFreedAndCloses() {
        val app = App.instance
        val activityManager = shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.game", "Game")
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1_000_000_000 })

        // The shortcut's intent: the activity itself, with an action as shortcuts need one.
        val intent = Intent(app, OneTapBoostActivity::class.java).setAction(Intent.ACTION_VIEW)
        val activity = Robolectric.buildActivity(OneTapBoostActivity::class.java, intent).setup().get()
        assertTrue("Boosting…" in StartApp.texts(activity))
        // 1,250,000,000 − 1,000,000,000 = 250,000,000 bytes, which is shown as "250 MB freed".
        activityManager.setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 1_250_000_000 })

        RunningApps.waitForText(activity, "250 MB freed")
        assertEquals("com.example.game", activityManager.backgroundPackage)
        assertTrue(app.isItemRecentlyOptimized("booster"))
        // Moves the main looper's clock ahead 2 s; the activity must be finishing by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(activity.isFinishing)
    }
}
