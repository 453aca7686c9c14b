/*
 * Tests the app manager screen: its storage permission flow, the installed-apps list with sorting,
 * search and details, APK backup, and deleting and uninstalling. Inputs come from Apps, which
 * installs fake packages and writes APK files on external storage. Because list loads and backups
 * run off the main thread, each check waits with Apps.waitFor, which also runs the main looper.
 * Screens are opened through `open`, and list rows are read through the RecyclerView extensions,
 * so only the rows the adapter has laid out are seen.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.Manifest
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.domain.BackupApkLoader
import com.evbebex.cleaner.booster.domain.InstalledAppsUseCase
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import result.Result
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppManagerActivityTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Sort type 0 is by name; tests that need another order set it themselves, and the spinner
        // test expects it saved back.
        CleanerSettings.appSortType = 0
    }

    private fun open() = Robolectric.buildActivity(AppManagerActivity::class.java).setup()

    private fun AppManagerActivity.apps() = findViewById<RecyclerView>(R.id.rv_apps)

    private fun AppManagerActivity.apkFiles() = findViewById<RecyclerView>(R.id.rv_apk_files)

    /**
     * Reads only the laid-out children, so rows scrolled out of view are never included; every row
     * must contain a view with the given id.
     */
    private fun RecyclerView.texts(id: Int) = (0 until childCount).map { getChildAt(it).findViewById<TextView>(id).text.toString() }

    @Test
    fun job1_homeGridOpensAppManagerWhichAsksForStorageThenListsApkFiles() {
        // A 10-byte file that the package parser reports as the app named Notes.
        Apps.apkFile("Download/notes.apk", 10, "com.job1.notes", "Notes")
        val home = StartApp.launch(StartApp.startIntent())
        Apps.click(home.window.decorView, "App manager")
        val started = shadowOf(home).nextStartedActivity
        assertEquals(AppManagerActivity::class.java.name, started.component?.className)

        // Built from the very intent the home grid started, so the screen opens as it would from
        // home.
        val activity = Robolectric.buildActivity(AppManagerActivity::class.java, started).setup().get()
        assertTrue(Apps.texts(activity.window.decorView).containsAll(listOf("App manager", "Installed", "APK files")))
        // The screen's permission request is answered as granted; only then does it look for APK
        // files.
        Apps.answerPermissions(activity, granted = true)
        Apps.waitFor("the APK file listed") { activity.apkFiles().texts(R.id.tv_name) == listOf("Notes") }
    }

    @Test
    fun job1_refusalsShowASnackbarThatAsksAgainOrOpensTheAppSettings() {
        val controller = open()
        val activity = controller.get()
        val root = activity.window.decorView
        // Sets the rationale flag for both storage permissions at once, since the screen asks for
        // the pair together.
        val rationale = { shown: Boolean ->
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .forEach { shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(it, shown) }
        }
        // Denied with the rationale still shown: OK asks again.
        rationale(true)
        // With the rationale still due, the denial leads to a snackbar whose OK asks again.
        Apps.answerPermissions(activity, granted = false)
        Apps.waitFor("snackbar") { "Please allow the storage permission to continue" in Apps.texts(root) }
        Apps.click(root, "OK")
        // Denied for ever: OK opens this app's settings page.
        rationale(false)
        Apps.answerPermissions(activity, granted = false)
        Apps.waitFor("second snackbar") { "OK" in Apps.texts(root) }
        Apps.click(root, "OK")
        // With no rationale due, OK has to open this package's details page instead.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:" + app.packageName, settings.dataString)

        // Back from the settings with the permission granted: the APK files load.
        Apps.apkFile("Download/notes.apk", 10, "com.job1b.notes", "Notes")
        // Permission is granted behind the screen's back, then a stop and restart makes it check
        // again on resume and load the file.
        Apps.grantStorage()
        controller.pause().stop().start().resume()
        Apps.waitFor("the APK file listed") { activity.apkFiles().texts(R.id.tv_name) == listOf("Notes") }
    }

    @Test
    fun job2_userAppsAreListedSortedSearchableAndOpenTheirDetails() {
        // The APK contents are 100 and 300 characters, so their files are 100 and 300 bytes, which
        // decides the biggest-first order.
        Apps.install("com.job2.camera", "Camera", apk = "x".repeat(100))
        Apps.install("com.job2.notes", "Notes", apk = "x".repeat(300))
        // Flagged as a system app; the expected lists never contain it, so only user apps are
        // listed.
        Apps.install("com.job2.system", "System app", flags = android.content.pm.ApplicationInfo.FLAG_SYSTEM)
        CleanerSettings.appSortType = 2
        Apps.grantStorage()
        val activity = open().get()
        val list = activity.apps()
        Apps.waitFor("biggest first") { list.texts(R.id.appName) == listOf("Notes", "Camera") }
        // The biggest row shows the 300-byte file's size as "300 B".
        assertEquals("300 B", list.texts(R.id.size)[0])

        // Choosing entry 0 must both re-sort the list by name and store the choice.
        activity.findViewById<Spinner>(R.id.sp_sort).setSelection(0)
        Apps.waitFor("by name") { list.texts(R.id.appName) == listOf("Camera", "Notes") }
        assertEquals(0, CleanerSettings.appSortType)

        // The match ignores case: "MER" finds "mer" in "Camera" at indexes 2 to 4, so the
        // highlight span runs from 2 to 5 with the end exclusive.
        activity.findViewById<EditText>(R.id.et_search).setText("MER")
        Apps.waitFor("search") { list.texts(R.id.appName) == listOf("Camera") }
        val name = list.getChildAt(0).findViewById<TextView>(R.id.appName).text as Spanned
        val span = name.getSpans(0, name.length, ForegroundColorSpan::class.java).single()
        assertEquals(2 to 5, name.getSpanStart(span) to name.getSpanEnd(span))

        // Tapping the row opens the details dialog inside the fragment's child fragment manager,
        // after the main looper has run the transaction.
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppManagerFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<InstalledAppInfoDialog>().single()
        Apps.waitFor("details") { Apps.texts(dialog.requireView()).any { "Package: com.job2.camera" in it } }
    }

    @Test
    fun sortTypes_nameIgnoringCaseNewestFirstBiggestFirst() {
        // Three apps whose name, date and size orders all differ, one of them without a label.
        val a = InstalledAppInfo("a", "beta", lastUpdateDate = 1, apkSize = 30)
        val b = InstalledAppInfo("b", "Alpha", lastUpdateDate = 3, apkSize = 10)
        val c = InstalledAppInfo("c", null, lastUpdateDate = 2, apkSize = 20)
        val order = { type: Int -> listOf(a, b, c).sortedWith(AppManagerFragment.comparatorOf(type)).map { it.packageName } }
        // By name, ignoring case: Alpha, beta, then the null label last.
        assertEquals(listOf("b", "a", "c"), order(0))
        // Newest first by lastUpdateDate 3, 2, 1, and biggest first by apkSize 30, 20, 10.
        assertEquals(listOf("b", "c", "a"), order(1))
        assertEquals(listOf("a", "c", "b"), order(2))
    }

    @Test
    fun job3_checkedAppsAreCopiedToTheBackupFolderAndListed() {
        Apps.install("com.job3.notes", "Notes", apk = "notes-apk")
        Apps.install("com.job3.maps", "Maps", apk = "maps-apk")
        Apps.grantStorage()
        val controller = open()
        val activity = controller.get()
        val list = activity.apps()
        Apps.waitFor("apps") { list.childCount == 2 }
        (0 until 2).forEach { list.getChildAt(it).findViewById<View>(R.id.selectImage).performClick() }
        activity.findViewById<View>(R.id.btn_backup).performClick()
        // The user leaves as the run starts; back before its end resets (the clock stands), the
        // dialog is given only the run's latest values, and still counts the run's apps.
        controller.pause().stop()
        val viewModel = ViewModelProvider(activity).get(AppManagerViewModel::class.java)
        // Spins without a limit, sleeping 5 ms and idling the main looper, until the view model
        // reports the run complete.
        while (viewModel.backupCompleteLiveData.value != true) Thread.sleep(5).also { shadowOf(Looper.getMainLooper()).idle() }
        controller.start().resume()

        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppManagerFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<BackupDialogFragment>().single()
        Apps.waitFor("done") { Apps.texts(dialog.requireView()).any { it.startsWith("2 apps backed up to") } }
        // The copy's name joins the package name and the version Apps.install sets ("1.0"), and it
        // holds exactly the installed APK's bytes.
        assertEquals("notes-apk", File(CleanerSettings.defaultBackupAppFolderPath, "com.job3.notes_1.0.apk").readText())
        // After the backup, the copies appear in the APK-file list, ordered Maps before Notes.
        Apps.waitFor("backup listed") { activity.apkFiles().texts(R.id.tv_name) == listOf("Maps", "Notes") }
    }

    @Test
    fun backup_anAppWhoseApkCannotBeReadDoesNotStopTheOthers() {
        Apps.install("com.backup.notes", "Notes")
        // A view model built directly, with no activity, so the test watches the backup's LiveData
        // alone.
        val viewModel = AppManagerViewModel(app, InstalledAppsUseCase(), BackupApkLoader())
        val backedUp = mutableListOf<String?>()
        viewModel.backupLiveData.observeForever { if (it != null) backedUp += it.packageName }
        var complete: Boolean? = null
        // Keeps only the first non-null completion value, so a later reset cannot hide what the
        // run reported.
        viewModel.backupCompleteLiveData.observeForever { if (it != null && complete == null) complete = it }
        // The cast fails the test if listing the installed apps returns anything other than
        // Success.
        val notes = (InstalledAppsUseCase().execute(app) as Result.Success).data.single()
        // An app whose source file does not exist is placed first, so its failure comes before the
        // readable app.
        viewModel.backupApps(listOf(InstalledAppInfo("com.backup.gone", "Gone", sourceDir = "/nowhere.apk"), notes))
        Apps.waitFor("run end") { complete != null }
        assertEquals(true, complete)
        // Only the readable app is reported backed up, and the run still completes with true.
        assertEquals(listOf("com.backup.notes"), backedUp)
    }

    @Test
    fun backupLoader_listsApkFilesOneFolderBelowTheStorageRoot() {
        // Seven files, of which the test expects only the two directly inside Download and not
        // empty or non-APK to be listed.
        Apps.apkFile("Download/a.apk", 10, "com.backuploader.a", "App A", "2.1")
        Apps.apkFile("Download/unparsable.apk", 20)
        Apps.apkFile("Download/empty.apk", 0, "com.backuploader.e")
        Apps.apkFile("Download/notes.txt", 10, "com.backuploader.t")
        Apps.apkFile("root.apk", 10, "com.backuploader.r")
        Apps.apkFile("android/x.apk", 10, "com.backuploader.x")
        Apps.apkFile("Download/deeper/d.apk", 10, "com.backuploader.d")
        val found = (BackupApkLoader().execute(app) as Result.Success).data.sortedBy { it.size }
        // The unparsable file is still listed, with an empty name and version; sorting by size
        // gives the parsable 10-byte file first.
        assertEquals(listOf("App A" to "2.1", "" to ""), found.map { it.appName to it.versionName })
        assertEquals(listOf(10L, 20L), found.map { it.size })
    }

    @Test
    fun job4_deleteOneOrTheCheckedApkFilesAndShowTheFreedSize() {
        val a = Apps.apkFile("Download/a.apk", 100, "com.job4.a", "A")
        val b = Apps.apkFile("Download/b.apk", 200, "com.job4.b", "B")
        val c = Apps.apkFile("Download/c.apk", 300, "com.job4.c", "C")
        Apps.grantStorage()
        val activity = open().get()
        val list = activity.apkFiles()
        Apps.waitFor("three files") { list.childCount == 3 }
        // Finds the visible row whose first text is the given name; single() fails the test if no
        // row or several rows match.
        val rowOf = { name: String -> (0 until list.childCount).map { list.getChildAt(it) }.single { Apps.texts(it)[0] == name } }

        rowOf("A").findViewById<View>(R.id.btn_delete_one).performClick()
        Apps.waitFor("one deleted") { list.childCount == 2 }
        assertFalse(a.exists())
        // Deleting the 100-byte file reports its size in a toast.
        assertEquals("100 B freed", ShadowToast.getTextOfLatestToast())

        rowOf("B").findViewById<View>(R.id.iv_check).performClick()
        rowOf("C").findViewById<View>(R.id.iv_check).performClick()
        // Deleting the two checked files frees 200 + 300 = 500 bytes, shown as one total.
        activity.findViewById<View>(R.id.btn_delete).performClick()
        // The empty view appearing shows that the list ran out of files.
        Apps.waitFor("all deleted") { activity.findViewById<View>(R.id.tv_empty).visibility == View.VISIBLE }
        assertFalse(b.exists() || c.exists())
        assertEquals("500 B freed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun job5_uninstallFromTheListOrTheDetailsAsksTheSystem() {
        Apps.install("com.job5.notes", "Notes")
        Apps.grantStorage()
        val controller = open()
        val activity = controller.get()
        val list = activity.apps()
        Apps.waitFor("apps") { list.childCount == 1 }
        list.getChildAt(0).findViewById<View>(R.id.selectImage).performClick()
        Apps.click(activity.window.decorView, "Uninstall")
        // Uninstalling is left to the system: the screen only starts ACTION_DELETE for the checked
        // package.
        val request = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_DELETE to "package:com.job5.notes", request.action to request.dataString)

        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<AppManagerFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<InstalledAppInfoDialog>().single()
        Apps.click(dialog.requireView(), "Uninstall")
        // The details dialog sends the same delete request for its package.
        assertEquals("package:com.job5.notes", shadowOf(app).nextStartedActivity.dataString)

        // Back from the system's dialog with the app gone: its row goes too.
        shadowOf(app.packageManager).removePackage("com.job5.notes")
        // A pause and resume makes the screen reload, and the removed package's row must be gone.
        controller.pause().resume()
        Apps.waitFor("row removed") { list.childCount == 0 }
    }
}
