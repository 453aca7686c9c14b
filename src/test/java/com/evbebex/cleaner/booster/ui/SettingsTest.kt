/*
 * Drives the home screen's drawer settings under Robolectric. Each test opens the drawer through
 * openSettings, taps rows with RunningApps.click, and reads the outcome from stored settings,
 * started intents or toasts. Tests that tap one row twice go through tapAgain, because the second
 * tap needs the 200 ms guard to have passed. The `home` accessor is valid only after openSettings
 * has built the controller.
 */
package com.evbebex.cleaner.booster.ui

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.service.NotificationService
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import com.evbebex.cleaner.booster.ui.onetap.OneTapBoostActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import vip.VipManager
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A getter, so each access reads App.instance afresh rather than keeping one application
     * across tests.
     */
    private val app get() = App.instance
    private lateinit var controller: ActivityController<MainActivity>
    /**
     * Reads the controller on every access, so it throws until openSettings has set the lateinit
     * controller.
     */
    private val home get() = controller.get()

    @Before
    fun setUp() {
        // Each test starts from Celsius and the toolbar off: the °F tap below expects unit 1
        // afterwards, and the first toolbar tap expects the switch to turn on.
        CleanerSettings.tempUnit = 0
        CleanerSettings.isNotificationOpen = false
    }

    /** Starts the home screen and opens the drawer through the toolbar's button. */
    private fun openSettings() {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val buttons = ArrayList<View>()
        // The drawer button is found by its content description, not its text; single() fails the
        // test if zero or several views carry it.
        home.window.decorView.findViewsWithText(buttons, home.getString(R.string.open_drawer), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        buttons.single().performClick()
        // The drawer slides in as frames are drawn; Robolectric draws none, so the frames are run here.
        val drawer = home.findViewById<DrawerLayout>(R.id.drawer_layout)
        // 40 frames of 16 ms each advance the clock 640 ms, long enough for the slide to settle so
        // the drawer's rows can be found and tapped.
        repeat(40) { drawer.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
    }

    /**
     * nextStartedActivity removes the intent it returns, so successive calls read the started
     * activities in the order they were started.
     */
    private fun started() = shadowOf(home).nextStartedActivity

    /** A tap on the same row again, once its 200 ms guard against double taps has passed. */
    private fun tapAgain(text: String) = Thread.sleep(250).also { RunningApps.click(home, text) }

    @Test
    fun job3_settingsInTheDrawer() {
        // Set before opening so the drawer shows a temperature; 40 °C is 40 × 9 / 5 + 32 = 104.0
        // °F, which the °F tap must display.
        app.tempLiveData.value = 40f
        openSettings()
        assertTrue("v1.0" in StartApp.texts(home))

        RunningApps.click(home, "°F")
        assertEquals(1, CleanerSettings.tempUnit)
        assertTrue(home.findViewById<View>(R.id.segment_f).isSelected && !home.findViewById<View>(R.id.segment_c).isSelected)
        assertTrue("104.0°F" in StartApp.texts(home))

        RunningApps.click(home, "Feedback")
        // The feedback tap starts a chooser, and the mail intent sits inside it as EXTRA_INTENT;
        // the subject joins the text with the version shown above.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Boost feedback-v1.0", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        RunningApps.click(home, "Privacy policy")
        // Each row starts exactly one activity, so started() here reads the privacy page and the
        // next call reads the store page.
        assertEquals("https://privacy.example/policy", started().dataString)
        RunningApps.click(home, "Rate us")
        assertEquals("market://details?id=${app.packageName}", started().dataString)
        assertTrue(app.isRateMe())
    }

    @Test
    fun job16_removeAdsStartsThePurchaseThroughTheAppsBillingAndTheUserStaysUnpaid() {
        openSettings()
        RunningApps.click(home, "Remove ads")
        // Polls up to 100 times with 10 ms sleeps, about one second, idling the main looper each
        // time so the billing failure's callback can post its toast.
        repeat(100) { if (ShadowToast.getLatestToast() == null) Thread.sleep(10).also { shadowOf(Looper.getMainLooper()).idle() } }
        // App's Billing asked for Play's billing service, which this host, like a phone without Play, lacks.
        assertEquals("com.android.vending.billing.InAppBillingService.BIND", shadowOf(app).nextStartedService.action)
        assertEquals(home.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(VipManager.isVip())
        assertTrue("Remove ads" in StartApp.texts(home))
        // Only a test's own call makes a paying user: the row goes.
        VipManager.setVip(true)
        assertFalse("Remove ads" in StartApp.texts(home))
        // Resets the paid state so later tests again see an unpaid user.
        VipManager.setVip(false)
    }

    @Test
    fun job3_notificationToolbarSwitchAndItsPermissionPaths() {
        // The shadow lets the test switch whether notifications are enabled; the toolbar row reads
        // that state to choose its path.
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        openSettings()
        // Allowed: on starts the toolbar service, off stops it.
        RunningApps.click(home, "Notification toolbar")
        assertTrue(CleanerSettings.isNotificationOpen && "On" in StartApp.texts(home))
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStartedService.component?.className)
        tapAgain("Notification toolbar")
        assertFalse(CleanerSettings.isNotificationOpen)
        assertEquals(NotificationService::class.java.name, shadowOf(app).nextStoppedService.component?.className)

        // Not allowed, never asked: the system's notification settings, checked again on return.
        notifications.setNotificationsEnabled(false)
        tapAgain("Notification toolbar")
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, started().action)
        notifications.setNotificationsEnabled(true)
        // Pausing, stopping, restarting and resuming stands in for coming back from the system
        // settings page; the switch turns on only because notifications are enabled again before
        // this.
        controller.pause().stop().restart().start().resume()
        assertTrue(CleanerSettings.isNotificationOpen)

        // Denied once (Android 13+): the permission is asked again and the answer checked.
        CleanerSettings.isNotificationOpen = false
        notifications.setNotificationsEnabled(false)
        // Marking the rationale as due makes the tap take the ask-again path instead of opening
        // the settings page.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS, true)
        tapAgain("Notification toolbar")
        val request = shadowOf(home).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
        notifications.setNotificationsEnabled(true)
        // The system's answer is delivered straight to the activity; notifications are enabled
        // first, since the test expects the result to be checked against that state.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertTrue(CleanerSettings.isNotificationOpen)
    }

    @Test
    fun job3_oneTapBoostPinsItsShortcutOnceThenBoosts() {
        // Cleared so the first tap takes the pin path; once the flag is set, the same tap starts
        // the boost instead.
        app.setAddedShortcut(false)
        openSettings()
        RunningApps.click(home, "One-tap boost")
        // single() also checks that exactly one shortcut was pinned.
        val pinned = (app.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager).pinnedShortcuts.single()
        assertEquals(OneTapBoostActivity::class.java.name, pinned.intent?.component?.className)
        assertTrue(app.isAddedShortcut())

        tapAgain("One-tap boost")
        assertEquals(OneTapBoostActivity::class.java.name, started().component?.className)
    }
}
