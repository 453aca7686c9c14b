/*
 * Drives AppAccessibilityService by hand. A test starts it with a package list, watches which
 * App-info pages it opens, and feeds it fake settings windows as accessibility events. It then
 * checks the node clicks, Back presses, bus events and result screen that follow. SearchableNode
 * is registered through @Config so the service's text and view-id searches work on the node trees
 * the helpers build.
 */
package com.evbebex.cleaner.booster.service

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import app.rx.RxBus
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.rx.OptimizeRxEvent
import com.evbebex.cleaner.booster.ui.boost.BoostActivity
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAccessibilityNodeInfo
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [AppAccessibilityServiceTest.SearchableNode::class])
class AppAccessibilityServiceTest {

    private val app get() = App.instance

    /**
     * Robolectric's node plus the searches the service makes in the tree a test builds: by text
     * (case-insensitive containment, as on a phone) and by view id.
     */
    @Implements(AccessibilityNodeInfo::class)
    class SearchableNode : ShadowAccessibilityNodeInfo() {
        @RealObject
        private lateinit var node: AccessibilityNodeInfo

        /**
         * Returns every node of the subtree, this one included, whose text contains the query
         * ignoring case; nodes without text never match.
         */
        @Implementation
        fun findAccessibilityNodeInfosByText(text: String): List<AccessibilityNodeInfo> =
            tree(node).filter { it.text?.contains(text, ignoreCase = true) == true }

        /**
         * Exact match on the resource name, such as com.android.settings:id/dlg_ok.
         */
        @Implementation
        fun findAccessibilityNodeInfosByViewId(id: String): List<AccessibilityNodeInfo> =
            tree(node).filter { it.viewIdResourceName == id }

        /**
         * Pre-order walk: the node first, then each child's subtree in index order.
         */
        private fun tree(n: AccessibilityNodeInfo): List<AccessibilityNodeInfo> =
            listOf(n) + (0 until n.childCount).flatMap { tree(n.getChild(it)) }
    }

    /**
     * An obtained node with the given text, enabled state and optional view id; the shadow records
     * the actions performed on it.
     */
    private fun button(text: String, enabled: Boolean = true, id: String? = null): AccessibilityNodeInfo =
        AccessibilityNodeInfo.obtain().apply { this.text = text; isEnabled = enabled; viewIdResourceName = id }

    /** A window of the settings app coming to the front, showing [nodes]. */
    private fun settingsWindow(className: String, vararg nodes: AccessibilityNodeInfo): AccessibilityEvent {
        val root = AccessibilityNodeInfo.obtain()
        nodes.forEach { shadowOf(root).addChild(it) }
        return AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED).apply {
            packageName = "com.android.settings"
            this.className = className
            // The service reads the window's nodes from the event's source, so the root is set as
            // that source.
            shadowOf(this).setSourceNode(root)
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Builds the service with the intent, runs onCreate and then onStartCommand with flags 0 and
     * start id 1, and returns the instance so events can be fed to it.
     */
    private fun start(intent: Intent) = Robolectric.buildService(AppAccessibilityService::class.java, intent).create().startCommand(0, 1).get()

    /** The package whose App-info page the service opened last. */
    private fun appInfoOpened(): String? {
        // Consumes the next started activity, so each call returns the next App-info page in order
        // and fails if the start is missing or of another kind.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // For a data URI of package:com.example.game this returns com.example.game.
        return intent.data?.schemeSpecificPart
    }

    /**
     * Lists the service's own component as enabled in secure settings, as the system does when the
     * user turns it on.
     */
    private fun serviceOn() = Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        "com.evbebex.cleaner.booster/com.evbebex.cleaner.booster.service.AppAccessibilityService")

    @Test
    fun job3_withTheServiceOnTheBoostForceStopsEachCheckedAppInSettingsThenShowsTheResult() {
        serviceOn()
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.game", "Game")
        RunningApps.running("com.example.chat", "Chat")
        val boost = Robolectric.buildActivity(BoostActivity::class.java).setup().get()
        RunningApps.waitForText(boost, "Game")
        RunningApps.click(boost, "Boost")
        // The test observer subscribes before the service starts, so it sees every optimize event
        // from the first app on.
        val events = RxBus.observe(OptimizeRxEvent::class.java).map { it.eventType() to it.packageName }.test()
        val service = start(shadowOf(app).nextStartedService)
        idle(300)
        val first = appInfoOpened()

        // App info: Force stop, then the confirm button of its dialog (the settings app's own id here) and Back.
        val forceStop = button("Force stop")
        service.onAccessibilityEvent(settingsWindow(APP_INFO, button("Open"), forceStop))
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(forceStop).performedActions)
        val ok = button("Force stop", id = "com.android.settings:id/dlg_ok")
        // The dialog shows Cancel and a confirm button; only the confirm button, found by its id,
        // must get the click.
        service.onAccessibilityEvent(settingsWindow("android.app.AlertDialog", button("Cancel"), ok))
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(ok).performedActions)
        // Back on App info, stopped: Back, and the next app.
        service.onAccessibilityEvent(settingsWindow(APP_INFO, button("Force stop", enabled = false)))
        idle(300)
        val second = appInfoOpened()
        // The two apps are compared as a set because the test doesn't fix the order in which the
        // service takes them.
        assertEquals(setOf("com.example.game", "com.example.chat"), setOf(first, second))
        // Already stopped.
        service.onAccessibilityEvent(settingsWindow(APP_INFO, button("Force stop", enabled = false)))
        idle(500)

        val back = AccessibilityService.GLOBAL_ACTION_BACK
        // Every global action performed in the run must be Back, three in all.
        assertEquals(listOf(back, back, back), shadowOf(service).globalActionsPerformed)
        // The bus carries one event per app, in the order the apps were stopped, then a final
        // event with no package; the numbers are the event types as the service sends them.
        events.assertValues(3 to first, 3 to second, 1 to null)
        val result = shadowOf(app).nextStartedActivity
        assertEquals(OptimisizeResultActivity::class.java.name, result.component?.className)
        val texts = StartApp.texts(StartApp.launch(result))
        assertTrue(texts.toString(), texts.containsAll(listOf("Phone booster", "Apps stopped: 2", "Optimized")))
        assertTrue(boost.isFinishing)
    }

    @Test
    fun job3_theServiceIsHandedAtMostItsTenAppsAndTheResultCountsThose() {
        serviceOn()
        RunningApps.grantUsageAccess()
        (1..12).forEach { RunningApps.running("com.example.app$it", "App $it") }
        val boost = Robolectric.buildActivity(BoostActivity::class.java).setup().get()
        RunningApps.waitForText(boost, "App ")
        RunningApps.click(boost, "Boost")
        val intent = shadowOf(app).nextStartedService
        // Only ten of the twelve package names travel in the start intent, and the result title
        // counts those ten.
        assertEquals(10, intent.getStringArrayListExtra(AppAccessibilityService.getKeyPackages())!!.size)
        assertEquals("Apps stopped: 10", intent.getStringExtra(AppAccessibilityService.getKeyOptimizeTitle()))
    }

    @Test
    fun recentsGoesOnToTheNextAppAtOnceAndHomeAfterASecond() {
        // Starts the service straight from its static helper with two packages, with no Boost
        // screen involved.
        AppAccessibilityService.startOptimize(app, 1, "Cooled", "Optimized", listOf("com.example.game", "com.example.chat"))
        val service = start(shadowOf(app).nextStartedService)
        idle(300)
        assertEquals("com.example.game", appInfoOpened())
        // The recents reason makes the service leave the current app and open the next one within
        // 300 ms.
        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "recentapps"))
        idle(300)
        assertEquals("com.example.chat", appInfoOpened())

        app.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
        // After the home key nothing starts within 900 ms; the result arrives by 1700 ms.
        idle(900)
        assertEquals(null, shadowOf(app).nextStartedActivity)
        idle(800)
        // Nothing left: the CPU cooler's result.
        assertEquals(OptimisizeResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
        // Finishing the run also marks the cooler item as recently optimized.
        assertTrue(app.isItemRecentlyOptimized("cooler"))

        // Closing App info when the system lists no running task does nothing.
        val actions = shadowOf(service).globalActionsPerformed.toList()
        app.sendBroadcast(Intent(AppAccessibilityService.getCloseAppDetailAction()))
        idle(10)
        // The copy taken before the broadcast must equal the actions afterwards, so no Back or
        // other action was added.
        assertEquals(actions, shadowOf(service).globalActionsPerformed)
    }

    @Test
    fun clearCacheClicksTheButtonOnTheAppDetailsPage() {
        AppAccessibilityService.startClearCache(app, "Cleaned", "Optimized", listOf("com.example.game"))
        val service = start(shadowOf(app).nextStartedService)
        idle(300)
        assertEquals("com.example.game", appInfoOpened())
        val clear = button("Clear cache", id = "com.android.settings:id/clear_cache_button")
        service.onAccessibilityEvent(settingsWindow(APP_INFO, button("Open"), clear))
        assertEquals(listOf(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(clear).performedActions)
        assertEquals(listOf(AccessibilityService.GLOBAL_ACTION_BACK), shadowOf(service).globalActionsPerformed)
    }

    companion object {
        private const val APP_INFO = "com.android.settings.applications.InstalledAppDetailsTop"
    }
}
