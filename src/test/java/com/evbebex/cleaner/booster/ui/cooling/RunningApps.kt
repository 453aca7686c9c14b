/*
 * Test helpers that change Robolectric's shadows before a screen starts, then drive the main
 * looper until the screen reacts. running() and the usage-access switches feed the package
 * manager, usage stats and app-ops shadows. waitForText, idleUntil and click read and press the
 * view tree through StartApp.texts. The waits mix short real sleeps with 100 ms steps of looper
 * time, because the screens' background work reports back through the main looper.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.Process
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.evbebex.cleaner.booster.StartApp
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowUsageStatsManager
import java.time.Duration

/**
 * Test setup through Robolectric's shadows: running apps as Android reports them, usage access,
 * and waiting for the screens' background work.
 */
object RunningApps {

    /**
     * Read on each use, so it follows the application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /** A package used in the last minute; installed unless [label] is null. */
    fun running(packageName: String, label: String?, flags: Int = 0) {
        // With a null label only usage is recorded, so a package can be reported as used although
        // it is not installed.
        if (label != null) {
            shadowOf(context.packageManager).installPackage(PackageInfo().apply {
                this.packageName = packageName
                applicationInfo = ApplicationInfo().apply {
                    this.packageName = packageName
                    nonLocalizedLabel = label
                    this.flags = flags
                }
            })
        }
        val now = System.currentTimeMillis()
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The stats span one hour either side of now, so any query around the current time
        // includes the package.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_DAILY,
            ShadowUsageStatsManager.UsageStatsBuilder.newBuilder().setPackageName(packageName)
                .setFirstTimeStamp(now - 3_600_000).setLastTimeStamp(now + 3_600_000).build())
    }

    /** The labels of the given packages (name to label) in the order Android's usage stats report them. */
    fun reported(labels: Map<String, String>): List<String?> {
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // The full time range returns every entry added; indexOf gives -1 for an unreported
        // package, which therefore sorts first.
        val order = usage.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, Long.MAX_VALUE).map { it.packageName }
        // For example, labels {b to "B", a to "A"} with reported order [a, b] give ["A", "B"].
        return labels.keys.sortedBy { order.indexOf(it) }.map { labels[it] }
    }

    /** As on a phone before the user grants it: the app op at its default, the permission not held. */
    fun withoutUsageAccess() {
        // Both the app op and the permission are set, so either way of checking access sees none.
        setUsageAccessMode(AppOpsManager.MODE_DEFAULT)
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.PACKAGE_USAGE_STATS)
    }

    fun grantUsageAccess() = setUsageAccessMode(AppOpsManager.MODE_ALLOWED)

    private fun setUsageAccessMode(mode: Int) {
        val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // The mode is stored for this process's uid and package, the pair the app looks up when it
        // checks its own usage access.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.packageName, mode)
    }

    /** Lets background work and the main looper run until [done] holds (about 20 s of looper time). */
    fun idleUntil(done: () -> Boolean) {
        // 200 rounds of 100 ms give about 20 s of looper time, but only about 1 s of real sleep.
        repeat(200) {
            if (done()) return
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("timed out")
    }

    /** Lets background work and the main looper run until [text] shows (about 20 s of looper time). */
    fun waitForText(activity: Activity, text: String): List<String> {
        repeat(200) {
            val texts = StartApp.texts(activity)
            // Substring match: "Cooled by 4.2°C" is found inside a longer text.
            if (texts.any { text in it }) return texts
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        fail("\"$text\" not shown: ${StartApp.texts(activity)}")
        // fail always throws; this return only satisfies the return type.
        return emptyList()
    }

    /** Clicks the clickable view around the shown text; [idle] lets the main looper run after it. */
    fun click(activity: Activity, text: String, idle: Boolean = true) {
        fun find(view: View): View? {
            // Hidden views and everything under them are skipped.
            if (!view.isShown) return null
            // Whole-text match, unlike waitForText's substring test.
            if (view is TextView && view.text.toString() == text) return view
            // Depth-first, so the first match in child order wins.
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view = find(activity.window.decorView) ?: return fail("no \"$text\"")
        // Climbs from the label to its nearest ancestor with a click listener, such as a clickable
        // card around a title.
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        // Pass false to inspect the state before posted work runs.
        if (idle) shadowOf(Looper.getMainLooper()).idle()
    }
}
