/*
 * Robolectric tests of the junk cleaner: entry from the home grid, the scan overlay, the grouped
 * list with sizes, selection, cleaning and the result screen. They also cover the three-minute
 * shortcut to the result after a recent clean and the hand-off of app caches to the accessibility
 * service. Other tests call InstalledAppUseCase, FileUseCase and JunkAdapter directly. Files are
 * written under the shadow external storage with put() and apps are installed with install(), and
 * the scan reads both. Expected sizes go through Formatter.formatFileSize, so they follow the
 * platform's size formatting.
 */
package com.evbebex.cleaner.booster.ui.junk

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Environment
import android.provider.Settings
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.domain.FileUseCase
import com.evbebex.cleaner.booster.domain.InstalledAppUseCase
import com.evbebex.cleaner.booster.service.AppAccessibilityService
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkAdapter
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkGroup
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkInfo
import com.evbebex.cleaner.booster.ui.junk.adapter.JunkSelectionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JunkActivityTest {

    private val app get() = App.instance

    private fun size(bytes: Long) = Formatter.formatFileSize(app, bytes)

    /**
     * Creates missing parent folders and writes that many zero bytes; returns the File for later
     * existence checks.
     */
    private fun put(path: String, bytes: Int) = File(Environment.getExternalStorageDirectory(), path).apply {
        parentFile!!.mkdirs()
        writeBytes(ByteArray(bytes))
    }

    /**
     * flags lets a test mark a package as a system app.
     */
    private fun install(packageName: String, label: String, flags: Int = 0) =
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply { this.packageName = packageName; nonLocalizedLabel = label; this.flags = flags }
        })

    /** An installed app's cache, an APK, a log and a photo that is no junk. */
    private fun someJunk(): List<File> {
        install("com.example.game", "Game")
        // These files become App cache 3000, APK files 5000 and Temporary and log files 1000; the
        // 7000-byte photo is never listed.
        return listOf(put("Android/data/com.example.game/cache/img/a.bin", 3000), put("Download/old.apk", 5000),
            put("logs/x.log", 1000), put("DCIM/photo.jpg", 7000))
    }

    private fun open() = Robolectric.buildActivity(JunkActivity::class.java).setup().get()

    @Test
    fun job1_homeGridScansThenListsTheGroupsWithTheirSizes() {
        someJunk()
        val home = StartApp.launch(StartApp.startIntent())
        RunningApps.click(home, "Junk files")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(JunkActivity::class.java.name, started.component?.className)

        // The overlay is on top while the scan runs (showing the window runs the scan to its end).
        val controller = Robolectric.buildActivity(JunkActivity::class.java, started).create().start().resume()
        // single() fails unless exactly one overlay is attached.
        val overlay = controller.get().supportFragmentManager.fragments.filterIsInstance<JunkScanningFragment>().single()
        assertEquals("Scanning for junk…", overlay.requireView().findViewById<TextView>(R.id.tv_desc).text)
        val activity = controller.visible().get()
        val texts = RunningApps.waitForText(activity, "App cache")
        assertTrue(texts.toString(), texts.containsAll(listOf("App cache", size(3000), "APK files", size(5000),
            "Temporary and log files", size(1000), size(9000), "Selected: ${size(9000)}", "Clean")))
        assertFalse("Scanning for junk…" in texts)
        // The overlay fragment must also be removed, not just hidden behind the list.
        RunningApps.idleUntil { activity.supportFragmentManager.fragments.none { it is JunkScanningFragment } }
    }

    @Test
    fun job2_cleanDeletesTheCheckedFilesAndShowsTheSizeFreed() {
        val (cache, apk, log, photo) = someJunk()
        val activity = open()
        RunningApps.waitForText(activity, "APK files")
        // The APK group's check box unchecks it.
        val list = activity.findViewById<RecyclerView>(R.id.rv_junk)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_title).text == "APK files" }.findViewById<View>(R.id.iv_check).performClick()
        // 9000 − 5000 leaves 4000 bytes selected.
        RunningApps.waitForText(activity, "Selected: ${size(4000)}")

        RunningApps.click(activity, "Clean")
        // Only the checked cache and log, 4000 bytes, are reported as freed.
        val texts = RunningApps.waitForText(activity, "${size(4000)} cleaned")
        assertTrue(texts.toString(), "Junk files" in texts && "Optimized" in texts)
        assertFalse(cache.exists() || log.exists())
        // The unchecked APK and the photo, which is not junk, both survive.
        assertTrue(apk.exists() && photo.exists())
        assertTrue(app.isItemRecentlyOptimized("junk"))
    }

    @Test
    fun job3_openedAgainWithinThreeMinutesGoesStraightToTheResult() {
        val junk = someJunk()
        // 120 000 ms is two minutes ago, inside the three-minute window.
        app.spUtils.putLong("optimized_item_junk", System.currentTimeMillis() - 120_000)
        val texts = RunningApps.waitForText(open(), "Your phone is clean")
        assertTrue(texts.toString(), "Optimized" in texts && "App cache" !in texts)
        // Going straight to the result deletes nothing.
        assertTrue(junk.all { it.exists() })
    }

    @Test
    fun job4_anEmptyScanEndsOnTheResult() {
        // Only a photo exists, so the scan finds nothing.
        put("DCIM/photo.jpg", 7000)
        val activity = open()
        val texts = RunningApps.waitForText(activity, "Your phone is clean")
        assertTrue(texts.toString(), "Junk files" in texts && "Clean" !in texts)
        // An empty scan does not record an optimization.
        assertFalse(app.isItemRecentlyOptimized("junk"))
    }

    @Test
    fun job5_withTheAccessibilityServiceOnTheCheckedAppCachesGoToIt() {
        val cache = someJunk()[0]
        // The setting is a colon-separated list of component names; this app's service is listed
        // after another one.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "com.other/.Service:com.evbebex.cleaner.booster/com.evbebex.cleaner.booster.service.AppAccessibilityService")
        val activity = open()
        RunningApps.waitForText(activity, "App cache")
        RunningApps.click(activity, "Clean")
        // The activity finishes after handing the work over.
        RunningApps.idleUntil { activity.isFinishing }

        val service = shadowOf(app).nextStartedService
        assertEquals(AppAccessibilityService::class.java.name, service.component?.className)
        // The service gets the checked app packages under its own extra key.
        assertEquals(listOf("com.example.game"), service.getStringArrayListExtra(AppAccessibilityService.getKeyPackages()))
        // The cache files are still deleted.
        assertFalse(cache.exists())
    }

    @Test
    fun scan_findsTheCachesOfInstalledAppsAndJunkFilesOutsideAndroid() {
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM)
        install("com.example.maps", "Maps")
        val files = listOf(put("Android/data/com.example.maps/cache/a", 100), put("Android/data/com.example.maps/cache/b/c", 50),
            put("A/B/setup.APK", 20), put("t.tmp", 1), put("u.temp", 2))
        // Caches of a system app, an uninstalled package and this app itself are all left out of
        // the results.
        for (p in listOf("com.example.system", "com.example.gone", app.packageName)) put("Android/data/$p/cache/a", 10)
        put("Android/data/com.example.maps/files/keep.log", 10)
        put("Android/data/com.example.maps/files/x.apk", 10)
        // Files under Android/data outside cache folders, and plain files such as notes.txt, are
        // not junk.
        put("notes.txt", 10)

        // Only the installed non-system app other than this one is returned, mapped to its label.
        val apps = (InstalledAppUseCase().execute(app) as result.Result.Success).data
        assertEquals(mapOf("com.example.maps" to "Maps"), apps)
        val groups = (FileUseCase().execute(apps) as result.Result.Success).data
        assertEquals(listOf(R.string.junk_app_cache, R.string.junk_apk_files, R.string.junk_temp_files), groups.map { it.title })
        // 100 + 50 = 150, 20 for setup.APK (the extension matches in any case), and 1 + 2 = 3 for
        // .tmp and .temp.
        assertEquals(listOf(150L, 20L, 3L), groups.map { it.getTotalSize() })
        val maps = groups[0].subItems.single()
        assertEquals("Maps" to "com.example.maps", maps.name to maps.packageName)
        val paths = groups.flatMap { it.subItems }.flatMap { it.getFilePaths()!! }
        assertEquals(files.map { it.path }.sorted(), paths.sorted())
        // Only what is deleted counts as freed.
        assertEquals(173L, FileUseCase().delete(paths + "/missing"))
        assertTrue(files.none { it.exists() })
    }

    @Test
    fun selection_checkBoxesChangeTheSelectedFilesAndSizes() {
        val caches = JunkGroup(R.string.junk_app_cache).apply {
            add(JunkInfo("Game", listOf("/a", "/b"), 300, "game"))
            add(JunkInfo("Maps", listOf("/c"), 200, "maps"))
        }
        val logs = JunkGroup(R.string.junk_temp_files).apply { add(JunkInfo("x.log", listOf("/d"), 50)) }
        val adapter = JunkAdapter(listOf(caches, logs))
        var changes = 0
        adapter.listener = object : JunkSelectionListener {
            override fun onSelectionChanged() { changes++ }
        }
        // Everything starts checked: 300 + 200 + 50 = 550 bytes in total and selected.
        assertEquals(550L to 550L, adapter.sumAppsSize to adapter.selectedAppsSize)

        // Unchecking one item leaves /c and /d, 200 + 50 = 250 bytes, unchecks its group and
        // notifies the listener once.
        caches.subItems[0].setChecked(false)
        assertEquals(listOf("/c", "/d"), adapter.selectedAllFilePaths)
        assertEquals(250L, adapter.selectedAppsSize)
        assertFalse(caches.isChecked())
        assertEquals(1, changes)

        logs.setChecked(false)
        // A group's check state is passed to its items, so checking caches restores "Game" while
        // logs stay out.
        caches.setChecked(true)
        assertEquals(listOf("/a", "/b", "/c"), adapter.selectedAllFilePaths)
        assertTrue(caches.isChecked() && !logs.isChecked())
        // The total never depends on the selection.
        assertEquals(550L, adapter.sumAppsSize)
        assertTrue(changes > 1)
    }
}
