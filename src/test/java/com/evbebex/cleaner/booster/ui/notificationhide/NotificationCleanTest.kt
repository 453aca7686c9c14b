/*
 * Robolectric tests that drive the notification cleaner end to end. They cover the home grid
 * entry, the hidden-notification list, the app chooser, the listener service that takes chosen
 * apps' notifications out of the status bar and puts one summary in their place, and cleaning.
 * setUp installs a launchable "Chat" app, switches the feature on with only that app chosen, and
 * grants listener access. Tests that hide anything call startListener before post, because post
 * talks to the running service. post then polls until the last posted notification is gone and the
 * summary exists. Every screen opened through open is recorded so tearDown can destroy it, and
 * tearDown empties the shared repository for the next test.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.app.Activity
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.service.notification.StatusBarNotification
import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.NotificationCompat
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.domain.InstalledAppsLoader
import com.evbebex.cleaner.booster.service.AppNotificationListenerService
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import result.Result

@RunWith(RobolectricTestRunner::class)
class NotificationCleanTest {

    /**
     * Read on every access rather than stored in the field.
     */
    private val app get() = App.instance
    private val chat = "com.example.chat"
    /**
     * One instance for the whole sandbox, so entries hidden in one test would still be there in
     * the next unless tearDown clears them.
     */
    private val repository = NotificationCleanRepository.getInstance()
    /**
     * Stays null until startListener runs, so reading service in a test that never started the
     * listener throws.
     */
    private var listener: ServiceController<AppNotificationListenerService>? = null
    private val screens = mutableListOf<ActivityController<out Activity>>()
    private val service get() = listener!!.get()
    /**
     * The notification posted under id 33 through NotificationManager, or null once it is
     * cancelled; tests use null to mean the summary has gone.
     */
    private val summary get() = shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(33)

    @Before
    fun setUp() {
        install(chat, "Chat")
        CleanerSettings.isOpenNotificationClean = true
        CleanerSettings.notificationCleanAppSet = setOf(chat)
        grantAccess(true)
    }

    @After
    fun tearDown() {
        // Delivers what is still posted to the static LiveData: a dropped post blocks later ones.
        idle()
        // Each screen goes through pause, stop and destroy in that order, so its observers on the
        // static LiveData are removed.
        screens.forEach { it.pause().stop().destroy() }
        listener?.destroy()
        // The next test in this sandbox starts with nothing hidden.
        repository.updateNotificationList(mutableListOf())
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun install(pkg: String, label: String) {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        val main = ComponentName(pkg, "$pkg.Main")
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
    }

    /**
     * Access is granted by writing the listener's flattened component name into the secure setting
     * that lists enabled listeners, and revoked by clearing it.
     */
    private fun grantAccess(granted: Boolean) = Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners",
        if (granted) ComponentName(app, AppNotificationListenerService::class.java).flattenToString() else "")

    /** The listener as the system runs it once notification access is on: created and bound. */
    private fun startListener() {
        listener = Robolectric.buildService(AppNotificationListenerService::class.java).create().bind()
        // Runs the main-looper work that create and bind queued.
        idle()
    }

    /**
     * The key of the result is built from package, id and uid, so posting id 3 a second time gives
     * an entry with the same key as the first.
     */
    private fun sbn(id: Int, title: CharSequence, pkg: String = chat, ongoing: Boolean = false,
                    intent: PendingIntent? = null, time: Long = System.currentTimeMillis()): StatusBarNotification {
        val notification = NotificationCompat.Builder(app, "any").setSmallIcon(R.drawable.ic_notification_small)
            .setContentTitle(title).setContentText("text $id").setOngoing(ongoing).setContentIntent(intent).build()
        // time becomes the post time, which the newest-first ordering is checked against.
        return StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, notification, Process.myUserHandle(), null, time)
    }

    /** Shows the notifications in the status bar and posts the last one to the listener, as Android does. */
    private fun post(vararg sbns: StatusBarNotification) {
        // Every notification goes into the status bar, but only the last reaches
        // onNotificationPosted, so the service must find the earlier ones among its active
        // notifications.
        sbns.forEach { shadowOf(service).addActiveNotification(it) }
        service.onNotificationPosted(sbns.last())
        // Done once the last notification's key is no longer active and the summary has been
        // posted; both happen on the listener's own threads.
        waitUntil { service.activeNotifications.none { it.key == sbns.last().key } && summary != null }
    }

    /** Lets the listener's worker threads and the main looper run, for up to 30 s. */
    private fun waitUntil(condition: () -> Boolean) {
        // Each round runs the main looper, checks the condition, then sleeps 10 ms so worker
        // threads can make progress; the test fails after 30 s.
        val end = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < end) {
            idle()
            if (condition()) return
            Thread.sleep(10)
        }
        fail("condition not met")
    }

    /**
     * A LiveData that has never been set counts as an empty list.
     */
    private fun hidden() = repository.notificationListLiveData.value.orEmpty()

    /**
     * Inflates the summary's RemoteViews under a FrameLayout parent so its views can be found by
     * id.
     */
    private fun summaryView(): View = summary.contentView.apply(app, FrameLayout(app))

    /** Starts the screen the intent names; it is destroyed after the test, with its observers. */
    private fun open(intent: Intent = Intent(app, NotificationCleanActivity::class.java)): Activity {
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()
        screens += screen
        idle()
        return screen.get()
    }

    @Test
    fun job1_homeGridWithoutAccessShowsTheGuideAndOpensNotificationAccess() {
        // With access revoked and the feature off, the screen has to show the access guide.
        grantAccess(false)
        CleanerSettings.isOpenNotificationClean = false
        val home = StartApp.launch(StartApp.startIntent())
        RunningApps.click(home, "Notification cleaner")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(NotificationCleanActivity::class.java.name, started.component?.className)
        val activity = open(started)

        RunningApps.click(activity, "Turn on")
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // "Turn on" switches the feature on as well as opening the listener settings.
        assertTrue(CleanerSettings.isOpenNotificationClean)
        RunningApps.click(activity, "Got it")
        assertFalse("Got it" in StartApp.texts(activity))

        // Back from the settings with access granted: the list shows.
        grantAccess(true)
        // Running restart, start and resume stands in for the user coming back from settings; the
        // screen must check access again at this point.
        screens.last().pause().stop().restart().start().resume()
        idle()
        assertFalse("Turn on" in StartApp.texts(activity))
    }

    @Test
    fun job1_listsHiddenNotificationsNewestFirst() {
        startListener()
        // Post times 1,000 and 2,000 make "Newer" the later one; the styled SpannableString title
        // must still appear as the plain text "Older".
        post(sbn(1, SpannableString("Older"), time = 1_000), sbn(2, "Newer", time = 2_000))
        val texts = RunningApps.waitForText(open(), "Older")
        // Holds only if "Newer" is shown and comes before "Older"; for [Newer, Older] it checks
        // that 0 is in 0 until 1.
        assertTrue(texts.toString(), texts.indexOf("Newer") in 0 until texts.indexOf("Older"))
        assertTrue(texts.toString(), "text 1" in texts)
        // Turned: the restored list is not added again.
        val turned = screens.last().recreate().get()
        assertEquals(1, RunningApps.waitForText(turned, "Older").count { it == "Older" })
    }

    @Test
    fun job2_appListShowsChosenAppsFirstAndSavesTheChoice() {
        install("com.example.alpha", "Alpha")
        install("com.example.beta", "Beta")
        val clean = open()
        RunningApps.click(clean, "Choose apps")
        val list = open(shadowOf(clean).nextStartedActivity)
        val texts = RunningApps.waitForText(list, "Alpha")
        // Chat was chosen in setUp, so it must come before the unchosen Alpha.
        assertTrue(texts.toString(), texts.indexOf("Chat") in 0 until texts.indexOf("Alpha"))

        RunningApps.click(list, "Alpha")
        RunningApps.click(list, "Chat")
        idle()
        // Tapping Alpha added it and tapping Chat removed Chat, leaving only Alpha.
        assertEquals(setOf("com.example.alpha"), CleanerSettings.notificationCleanAppSet)
        // Two taps before the main looper runs: the second adds to the first.
        RunningApps.click(list, "Beta", idle = false)
        RunningApps.click(list, "Chat")
        // Beta and Chat are both added, so the second tap must not overwrite the first before the
        // looper has run.
        assertEquals(setOf("com.example.alpha", "com.example.beta", chat), CleanerSettings.notificationCleanAppSet)
        // The feature was on since setUp, so this button switches it off.
        RunningApps.click(list, "Hide notifications")
        assertFalse(CleanerSettings.isOpenNotificationClean)
    }

    @Test
    fun job2_firstRunChoosesTheMessagingAppsAndSavesThem() {
        // A null app set stands for the first run.
        CleanerSettings.notificationCleanAppSet = null
        idle()
        install("com.whatsapp", "WhatsApp")
        // Runs the loader synchronously; any result other than Success makes the cast fail the
        // test.
        val apps = (InstalledAppsLoader().execute(app) as Result.Success).data
        assertEquals("WhatsApp", apps.first().appName)
        // Only the messaging app is preselected, and it is listed first.
        assertTrue(apps.first().isSelected && apps.drop(1).none { it.isSelected })
        assertEquals(setOf("com.whatsapp"), CleanerSettings.notificationCleanAppSet)
    }

    @Test
    fun job3_hidesChosenAppsNotificationsBehindOneSummary() {
        startListener()
        // Nine notifications with ids 0 to 8.
        post(*Array(9) { sbn(it, "Message $it") })
        assertTrue(service.activeNotifications.isEmpty())
        assertEquals(9, hidden().size)
        val view = summaryView()
        assertEquals("9", view.findViewById<TextView>(R.id.tv_num).text.toString())
        // The count reads "9", but the icon container holds only eight icons.
        assertEquals(8, view.findViewById<ViewGroup>(R.id.ly_icon_container).childCount)
    }

    @Test
    fun job3_rules_onlyClearableNotificationsOfChosenAppsWhileOn() {
        startListener()
        val ongoing = sbn(1, "Call", ongoing = true)
        val other = sbn(2, "News", pkg = "com.example.news")
        post(ongoing, other, sbn(3, "Hi"))
        // The ongoing notification and the unchosen app's notification stay active, in this order.
        assertEquals(listOf(ongoing.key, other.key), service.activeNotifications.map { it.key })
        assertEquals(listOf("Hi"), hidden().map { it.title })

        // A repost replaces its entry, and the new content reaches the screen.
        val activity = open()
        RunningApps.waitForText(activity, "Hi")
        // Same id as "Hi", so it replaces that entry and does not add a second one.
        post(sbn(3, "Hi again"))
        assertEquals(listOf("Hi again"), hidden().map { it.title })
        RunningApps.waitForText(activity, "Hi again")

        // Switched off: the summary goes and nothing more is hidden.
        CleanerSettings.isOpenNotificationClean = false
        // Posted without post(), which would wait for a summary that must not come back.
        val late = sbn(4, "Late")
        shadowOf(service).addActiveNotification(late)
        service.onNotificationPosted(late)
        idle()
        assertNull(summary)
        assertTrue(service.activeNotifications.any { it.key == late.key })
    }

    @Test
    fun job4_tappingAHiddenNotificationOpensItsTargetAndRemovesIt() {
        startListener()
        // FLAG_IMMUTABLE is required for PendingIntents on recent Android; the test later checks
        // the action of this intent after the tap.
        val target = PendingIntent.getActivity(app, 0, Intent("com.example.chat.OPEN"), PendingIntent.FLAG_IMMUTABLE)
        post(sbn(1, "Lunch?", intent = target))
        val activity = open()
        RunningApps.waitForText(activity, "Lunch?")
        RunningApps.click(activity, "Lunch?")
        assertEquals("com.example.chat.OPEN", shadowOf(activity).nextStartedActivity.action)
        idle()
        // After the tap the entry is gone from both the repository and the screen, and with
        // nothing hidden the summary is cancelled.
        assertTrue(hidden().isEmpty() && "Lunch?" !in StartApp.texts(activity))
        assertNull(summary)
    }

    @Test
    @Config(instrumentedPackages = ["first.start"]) // a sandbox of its own: the app's state as at its first start
    fun job5_withNothingHiddenCleanAllIsOff() {
        // No listener runs and nothing is posted, so the list is empty.
        assertFalse(open().findViewById<View>(R.id.btn_clean_all).isEnabled)
    }

    @Test
    fun job5_cleanAllAsksThenShowsTheCountAndRemovesTheSummary() {
        startListener()
        post(sbn(1, "One"), sbn(2, "Two"))
        val activity = open()
        RunningApps.waitForText(activity, "Two")
        RunningApps.click(activity, "Clean all")
        val dialog = ShadowDialog.getLatestDialog()
        // Ticking the checkbox before confirming is what sets the no-ask setting checked below.
        dialog.findViewById<View>(R.id.checkboxDontAsk).performClick()
        dialog.findViewById<View>(R.id.btnConfirm).performClick()
        idle()
        assertResult(shadowOf(activity).nextStartedActivity, "2 notifications cleaned")
        assertTrue(CleanerSettings.isNotificatonCleanNoAsk)
    }

    @Test
    fun job5_summaryClearActionCleansWithoutAskingOnceToldSo() {
        CleanerSettings.isNotificatonCleanNoAsk = true
        startListener()
        post(sbn(1, "One"))
        // The clear button's PendingIntent starts the listener service. Robolectric only records
        // that intent, so the test hands it to onStartCommand itself.
        summaryView().findViewById<View>(R.id.btn_clear).performClick()
        val command = shadowOf(app).nextStartedService
        assertEquals(AppNotificationListenerService::class.java.name, command.component?.className)
        service.onStartCommand(command, 0, 1)

        val screen = shadowOf(app).nextStartedActivity
        // The service starts the clean screen with FLAG_ACTIVITY_CLEAR_TASK.
        assertTrue(screen.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        val activity = open(screen)
        assertResult(shadowOf(activity).nextStartedActivity, "1 notifications cleaned")
    }

    /**
     * Checks that the intent opens the result screen, that the screen shows the description and
     * the feature title, and that nothing is left hidden or in the status bar.
     */
    private fun assertResult(intent: Intent, desc: String) {
        assertEquals(OptimisizeResultActivity::class.java.name, intent.component?.className)
        val texts = StartApp.texts(open(intent))
        assertTrue(texts.toString(), desc in texts && "Notification cleaner" in texts)
        assertTrue(hidden().isEmpty())
        assertNull(summary)
    }
}
