/*
 * Builds test state for the app-manager and other screen tests: fake installed packages, files on
 * external storage with parser results, and granted or refused storage permissions.
 * answerPermissions expects an activity that has already asked for permissions, because it reads
 * that request from the activity's queue of started intents. waitFor and click both run the main
 * looper, so callers read results right after them without idling it themselves.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Test input through Robolectric: installed apps, APK files on external storage, the storage
 * permission; and waiting for the screens' background work.
 */
object Apps {

    /**
     * Read on each use, so the helpers always act on the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    fun grantStorage() = shadowOf(app).grantPermissions(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    /** Answers the activity's pending permission request as the system does. */
    fun answerPermissions(activity: Activity, granted: Boolean) {
        // The platform shows a permission request as an activity started for result; this takes
        // that intent, and the names extra below must be present.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES")!!
        // Granted in the package manager before the result arrives, so permission checks made in
        // the callback agree with the answer.
        if (granted) shadowOf(app).grantPermissions(*names)
        // One result per requested permission, all granted or all denied.
        val results = IntArray(names.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A user app whose APK holds [apk]. */
    fun install(pkg: String, label: String, apk: String = "apk of $pkg", updated: Long = 0L, flags: Int = 0) {
        // The APK is written to the cache directory and becomes the package's sourceDir; its
        // length sets the size, e.g. "x".repeat(300) gives 300 bytes.
        val source = File(app.cacheDir, "$pkg.apk").apply { writeText(apk) }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = pkg
            // Every installed package gets version 1.0, which backup file names and the details
            // screen show.
            versionName = "1.0"
            lastUpdateTime = updated
            applicationInfo = ApplicationInfo().apply {
                packageName = pkg
                nonLocalizedLabel = label
                sourceDir = source.path
                this.flags = flags
            }
        })
    }

    /** An APK file at [path] under external storage; the package parser sees [pkg] (null: not parsable). */
    fun apkFile(path: String, bytes: Int, pkg: String? = null, label: String = "", version: String = "1.0"): File {
        val file = File(Environment.getExternalStorageDirectory(), path)
        file.parentFile!!.mkdirs()
        // Filled with zero bytes, so the size is exact but the content is no real APK; only the
        // registered archive info makes it parsable.
        file.writeBytes(ByteArray(bytes))
        // With no package given, nothing is registered and the parser finds no package in the
        // file.
        if (pkg != null) shadowOf(app.packageManager).setPackageArchiveInfo(file.path, PackageInfo().apply {
            packageName = pkg
            versionName = version
            applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        })
        return file
    }

    /** Lets background work and the main looper run until [done] holds. */
    fun waitFor(what: String, done: () -> Boolean) {
        // Up to 300 rounds: each sleeps 5 ms of real time for background threads and advances the
        // main looper 50 ms, so about 1.5 s real and 15 s simulated.
        repeat(300) {
            if (done()) return
            Thread.sleep(5)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        fail("never: $what")
    }

    fun texts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(view: View) {
            // Collects texts depth-first in view order, skipping blank ones, so tests can compare
            // against list positions.
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Taps the view showing [text], or its nearest clickable parent. */
    fun click(root: View, text: String) {
        fun find(view: View): View? {
            if (view is TextView && view.text.toString() == text) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        // fail throws, so the return never completes; the message lists the texts that were found.
        var view: View = find(root) ?: return fail("no \"$text\" in ${texts(root)}")
        // Climbs from the text view to its nearest clickable ancestor, so rows whose click
        // listener sits on a parent can be tapped by their label.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
