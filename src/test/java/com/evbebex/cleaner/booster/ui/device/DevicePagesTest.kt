/*
 * Robolectric tests of the device information pages opened from the main screen's menu, with four
 * tabs: Device, CPU, Battery and GPU. Each test sets the shadows the pages read while loading,
 * such as Build values, StatFs sizes, cameras, the sticky battery broadcast or GL strings, and
 * only then calls openTab. The pages load off the main thread, so waitFor alternates looper time
 * with real sleeps. Rows are read as label and value pairs through zipWithNext. Every opened
 * controller is kept in opened and closed after the test.
 */
package com.evbebex.cleaner.booster.ui.device

import android.Manifest
import android.app.Activity
import android.app.AppOpsManager
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.Camera
import android.opengl.GLES20
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.os.Process
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.MainActivity
import com.evbebex.cleaner.booster.ui.battery.BatteryActivity
import com.evbebex.cleaner.booster.ui.other.PermissionOpenActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * At mdpi one dp is one pixel, so the screen is 400 × 800 px ("800x400"), and at 160 dpi its
 * diagonal is √(2.5² + 5²) ≈ 5.59, shown as "5.6 inches".
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h800dp-mdpi")
class DevicePagesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Controllers are collected because one test opens seven screens, and close() must destroy
     * each of them.
     */
    private val opened = mutableListOf<ActivityController<MainActivity>>()

    // Closing the screens stops their pages' monitoring.
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    /** Opens the device pages from the main screen's menu and selects a tab. */
    private fun openTab(index: Int): Activity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get()
        // The menu item id action_device_info opens the pages on the same activity.
        shadowOf(activity).clickMenuItem(R.id.action_device_info)
        settle()
        // Selects by position; !! fails the test when the tab does not exist.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(index)!!.select()
        settle()
        return activity
    }

    /**
     * 100 ms of looper time, enough for posted UI work but not for background loading.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    /** The pages load off the main thread: wait (real time) until the condition holds. */
    private fun waitFor(condition: () -> Boolean) {
        // 200 rounds of 100 ms looper time plus 25 ms real sleep give roughly 5 s of real time.
        repeat(200) {
            settle()
            if (condition()) return
            Thread.sleep(25)
        }
        fail("timed out")
    }

    private fun texts(activity: Activity) = StartApp.texts(activity)

    /**
     * registerStats takes block counts, so gigabytes are converted with ShadowStatFs.BLOCK_SIZE;
     * gb(100) is 100 × 1024³ bytes in blocks.
     */
    private fun gb(n: Long) = (n * 1024 * 1024 * 1024 / ShadowStatFs.BLOCK_SIZE).toInt()

    private fun storageRow(activity: Activity): String {
        waitFor { "Storage" in texts(activity) }
        // zipWithNext pairs each text with the one after it, so "Storage" maps to its value; for a
        // repeated label toMap keeps the last pair.
        return texts(activity).zipWithNext().toMap()["Storage"]!!
    }

    @Test
    fun mainScreenOpensTheFourDevicePages() {
        val activity = openTab(0)
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("Device", "CPU", "Battery", "GPU"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Back leaves the pages: the tab layout is gone and the monitor view shows again.
        activity.onBackPressed()
        settle()
        assertNull(activity.findViewById(R.id.tab_layout))
        assertTrue(activity.findViewById<View>(R.id.monitor_container).isShown)
    }

    @Test
    fun overviewShowsTheDevice() {
        ShadowBuild.setModel("Pixel X")
        ShadowBuild.setHardware("tensor")
        ShadowBuild.setVersionRelease("15")
        // 100 GB of data storage, which the Storage row shows rounded up to 128GB.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), gb(100), 0, 0)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Permission, feature and one front camera with id 0 are all needed for the "Front camera"
        // row.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })

        val activity = openTab(0)
        // The camera row is awaited because it is the last to load.
        waitFor { "Front camera" in texts(activity) }
        val rows = texts(activity).zipWithNext().toMap()
        assertEquals("Pixel X", rows["Model"])
        assertEquals("tensor", rows["CPU"])
        assertEquals("5.6 inches", rows["Screen size"])
        // Only the form of the RAM value is checked.
        assertTrue(rows["RAM"]!!.matches(Regex("\\d+GB")))
        assertEquals("Internal 128GB", rows["Storage"])
        // The resolution is written as height x width.
        assertEquals("800x400", rows["Resolution"])
        assertEquals("15", rows["Android version"])
        assertTrue(rows["Front camera"]!!.endsWith(" MP"))
        // The camera measured is the one listed, by its id (not by its facing).
        assertEquals(0, ShadowCamera.getLastOpenedCameraId())
        // With the permission already held, the camera button stays hidden.
        assertFalse(activity.findViewById<View>(R.id.btn_get_cam_permission).isShown)
    }

    @Test
    fun internalStorageRoundsUpToACommonSizeAndAMountedCardIsAdded() {
        // Reported sizes round up to the next common size, and exact sizes stay as they are: 3
        // becomes 8, 17 becomes 32, 600 becomes 1024.
        val expected = mapOf(3L to 8, 16L to 16, 17L to 32, 100L to 128, 512L to 512, 600L to 1024)
        for ((size, shown) in expected) {
            ShadowStatFs.registerStats(Environment.getDataDirectory(), gb(size), 0, 0)
            // Each round opens a fresh screen, because storage is read when the page loads.
            assertEquals("Internal ${shown}GB", storageRow(openTab(0)))
        }
        val card = Environment.getExternalStorageDirectory()
        ShadowEnvironment.setExternalStorageRemovable(card, true)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        ShadowStatFs.registerStats(card, gb(32), 0, 0)
        // The card adds 32 GB in front, and the data directory keeps the 600 GB of the last round,
        // shown as 1024.
        assertEquals("External 32GB + Internal 1024GB", storageRow(openTab(0)))
    }

    @Test
    fun cameraButtonAsksThePermissionAndHidesOnGrant() {
        shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA, true)
        // Feature and a rear camera, but no permission yet: the rear row must not appear.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val activity = openTab(0)
        waitFor { "Model" in texts(activity) }
        assertFalse("Rear camera" in texts(activity))
        val button = activity.findViewById<View>(R.id.btn_get_cam_permission)
        button.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), request.requestedPermissions.toList())

        // The shadow grant comes first, so the permission is held when the result is delivered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitFor { "Rear camera" in texts(activity) }
        assertFalse(button.isShown)
    }

    @Test
    fun cameraDeniedForEverOffersTheAppSettings() {
        // Here no permission, feature or camera is set before the request.
        val activity = openTab(0)
        activity.findViewById<View>(R.id.btn_get_cam_permission).performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // A denial answered through onRequestPermissionsResult is expected to show the snackbar.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        settle()
        assertTrue("Please turn on the camera permission" in texts(activity))

        // The action button id comes from the Material Components snackbar layout.
        activity.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        // The settings screen is opened for this app through a "package:" URI.
        assertEquals("package:" + app.packageName, intent.dataString)
    }

    @Test
    fun cpuPageShowsCoresAndTheFrequencyRange() {
        val activity = openTab(1)
        val cores = activity.findViewById<TextView>(R.id.tv_cpu_cores)
        waitFor { cores.text.isNotEmpty() }
        assertEquals(Runtime.getRuntime().availableProcessors().toString(), cores.text)
        // The top of the range is the highest cpuinfo_max_freq in MHz (0 where the machine has none).
        val max = (0 until Runtime.getRuntime().availableProcessors()).maxOf {
            File("/sys/devices/system/cpu/cpu$it/cpufreq/cpuinfo_max_freq").takeIf { f -> f.canRead() }
                ?.readText()?.trim()?.toLong()?.div(1000) ?: 0
        }
        val frequency = activity.findViewById<TextView>(R.id.tv_cpu_frequency).text.toString()
        // The lower bound is only checked to be a number of MHz.
        assertTrue(frequency, frequency.matches(Regex("\\d+MHz - ${max}MHz")))
        assertTrue(activity.findViewById<TextView>(R.id.tv_cpu_status).text in listOf("Normal", "High load"))
    }

    /**
     * The scale of 100 makes the level a percentage; EXTRA_TEMPERATURE is in tenths of a degree
     * Celsius, so 305 is 30.5 °C.
     */
    private fun batteryChanged(level: Int, temperature: Int) = Intent(Intent.ACTION_BATTERY_CHANGED)
        .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100)
        .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
        .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
        .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
        .putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature)
        .putExtra(BatteryManager.EXTRA_VOLTAGE, 4200)
        .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")

    @Suppress("DEPRECATION")
    @Test
    fun batteryPageFollowsEachBatteryChangeInTheChosenUnit() {
        CleanerSettings.tempUnit = 1
        // Sent as sticky before the page opens, so the page receives it as soon as it registers
        // for the broadcast.
        app.sendStickyBroadcast(batteryChanged(80, 305))
        val activity = openTab(2)
        // 14 texts are the seven label and value pairs from "Level" on; 30.5 × 9 / 5 + 32 = 86.9
        // °F.
        val rows = texts(activity).dropWhile { it != "Level" }.take(14)
        assertEquals(listOf("Level", "80%", "Status", "Charging", "Health", "Good", "Power source", "USB",
            "Temperature", "86.9°F", "Voltage", "4200 mV", "Technology", "Li-ion"), rows)

        // A later broadcast replaces the sticky one and is expected to update the shown level.
        app.sendStickyBroadcast(batteryChanged(79, 305))
        settle()
        assertTrue("79%" in texts(activity))
    }

    @Test
    fun checkDrainingAppsOpensTheBatterySaverOrAsksForUsageAccess() {
        val activity = openTab(2)
        // With the app op untouched, the first tap opens the battery saver directly.
        activity.findViewById<View>(R.id.btn_check_draing_app).performClick()
        assertEquals(BatteryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // MODE_IGNORED withdraws usage access, so the next tap must ask for it.
        activity.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        Thread.sleep(250) // the click guard ignores a second tap within 200 ms
        activity.findViewById<View>(R.id.btn_check_draing_app).performClick()
        // The guide over the settings screen is the latest start.
        assertEquals(PermissionOpenActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The earlier start is the system usage-access settings screen.
        val settings = shadowOf(activity).nextStartedActivity
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.action)

        // Back from the settings screen with access now granted: the battery saver opens.
        activity.getSystemService(AppOpsManager::class.java)
            .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        // The result is RESULT_CANCELED, yet the battery saver opens, so the page goes by the
        // access state rather than the result code.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        assertEquals(BatteryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    @Config(shadows = [GlStrings::class])
    fun gpuPageReadsRendererAndVendorOnceAndKeepsThem() {
        val activity = openTab(3)
        assertEquals(listOf("Renderer", "Mali-G78", "Vendor", "ARM"), texts(activity).dropWhile { it != "Renderer" }.take(4))
        // The values are also kept on App.instance after the read.
        assertEquals("Mali-G78", App.instance.gpuModel)
        assertEquals("ARM", App.instance.gpuVendor)
    }

    /**
     * Shadow that answers "Mali-G78" for GL_RENDERER and "ARM" for any other name, such as
     * GL_VENDOR.
     */
    @Implements(GLES20::class)
    class GlStrings {
        companion object {
            /**
             * JvmStatic makes a real static method, matching the static GLES20.glGetString that
             * Robolectric replaces.
             */
            @JvmStatic
            @Implementation
            fun glGetString(name: Int): String = if (name == GLES20.GL_RENDERER) "Mali-G78" else "ARM"
        }
    }
}
