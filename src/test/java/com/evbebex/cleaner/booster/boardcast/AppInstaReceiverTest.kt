/*
 * Sends package broadcasts and inspects the activities they start. One case covers a removed app
 * whose leftover data folder is offered for deletion; the other covers a new app's installer APK
 * offered for deletion.
 */
package com.evbebex.cleaner.booster.boardcast

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.appmanager.Apps
import com.evbebex.cleaner.booster.ui.other.InstallAppCleanActivity
import com.evbebex.cleaner.booster.ui.other.UninstallAppActivity
import com.evbebex.cleaner.booster.util.AppInfoCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The watcher App registers at start, driven by the package broadcasts Android sends. */
@RunWith(RobolectricTestRunner::class)
class AppInstaReceiverTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * The data URI carries the package in the package:name form that package broadcasts use.
     * Idling the main looper lets registered receivers run before the caller asserts.
     */
    private fun send(action: String, pkg: String, replacing: Boolean = false) {
        app.sendBroadcast(Intent(action, Uri.parse("package:$pkg")).putExtra(Intent.EXTRA_REPLACING, replacing))
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun job6_removedAppLeavesFilesThatTheDialogDeletes() {
        AppInfoCache.putAppName("com.job6.gone", "Gone App")
        val leftover = File(Environment.getExternalStorageDirectory(), "Android/data/com.job6.gone")
        // A 2000-byte file under the app's data folder; the dialog later reports it as 2.00 kB.
        File(leftover, "cache").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(2000))
        // A removal with EXTRA_REPLACING set is an update in progress, so no dialog may open.
        send(Intent.ACTION_PACKAGE_REMOVED, "com.job6.gone", replacing = true)
        assertNull(shadowOf(app).nextStartedActivity)

        send(Intent.ACTION_PACKAGE_REMOVED, "com.job6.gone")
        val started = shadowOf(app).nextStartedActivity
        assertEquals(UninstallAppActivity::class.java.name, started.component?.className)
        // Two activities are built from the same intent so that Cancel and Delete can each be
        // tried on a fresh dialog; Cancel must leave the folder in place.
        val cancelled = Robolectric.buildActivity(UninstallAppActivity::class.java, started).setup().get()
        Apps.click(cancelled.window.decorView, "Cancel")
        assertTrue(cancelled.isFinishing && leftover.exists())

        val activity = Robolectric.buildActivity(UninstallAppActivity::class.java, started).setup().get()
        val message = activity.findViewById<android.widget.TextView>(R.id.tv_message).text.toString()
        assertTrue(message, "Gone App was uninstalled and left 2.00 kB" in message)
        Apps.click(activity.window.decorView, "Delete")
        assertFalse(leftover.exists())
        // The result panel appears only after a delay, so the clock is moved three seconds before
        // checking it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.ly_result).visibility)
    }

    @Test
    fun job6_installedAppsInstallerIsOfferedForDeletionUnlessNotAskedFor3Days() {
        CleanerSettings.isNotAskForInstallClean = false
        Apps.install("com.job6.game", "Game")
        val installer = Apps.apkFile("Download/game.apk", 50, "com.job6.game")
        // A second APK of the same package in the backup folder. Only the one under Download is
        // offered, and the backup must survive the Delete.
        val backup = Apps.apkFile("MuBoosterBackUp/com.job6.game_1.0.apk", 50, "com.job6.game")
        send(Intent.ACTION_PACKAGE_ADDED, "com.job6.game")
        // The offer comes from background work, so the test polls until an activity start shows
        // up.
        Apps.waitFor("offer") { shadowOf(app).peekNextStartedActivity() != null }
        val started = shadowOf(app).nextStartedActivity
        assertEquals(installer.path, started.getStringExtra("key_file"))

        val activity = Robolectric.buildActivity(InstallAppCleanActivity::class.java, started).setup().get()
        assertTrue(Apps.texts(activity.window.decorView).any { it.startsWith("Game is installed. Delete its installer game.apk") })
        Apps.click(activity.window.decorView, "Don't ask again for 3 days")
        Apps.click(activity.window.decorView, "Delete")
        assertTrue(activity.isFinishing && !installer.exists() && backup.exists())
        assertTrue(CleanerSettings.isNotAskForInstallClean)

        Apps.apkFile("Download/game.apk", 50, "com.job6.game")
        send(Intent.ACTION_PACKAGE_ADDED, "com.job6.game")
        // With the flag now set, a second install with a fresh installer must start nothing; the
        // sleep and idle give any background check time to finish.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(app).nextStartedActivity)
    }
}
