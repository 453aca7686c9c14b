/*
 * Runs BatteryUsageLoader against apps registered through RunningApps and compares the names and
 * checked states it returns, in order.
 */
package com.evbebex.cleaner.booster.domain

import android.app.Application
import android.content.pm.ApplicationInfo
import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result

@RunWith(RobolectricTestRunner::class)
class BatteryUsageLoaderTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun load(): List<Pair<String?, Boolean>> {
        // Any result other than Result.Success makes this cast throw, which fails the test.
        @Suppress("UNCHECKED_CAST")
        val apps = (BatteryUsageLoader().execute(app) as Result.Success<List<BatteryUsageInfo>>).data
        return apps.map { it.appName to it.isSelected }
    }

    @Test
    fun dropsWhatMustNotBeStoppedAndPutsCheckedAppsFirst() {
        RunningApps.grantUsageAccess()
        // The settings app is system-flagged like Phone, yet only Phone remains in the expected
        // list; this app itself and the package without a name are left out as well.
        RunningApps.running("com.android.settings", "Settings", ApplicationInfo.FLAG_SYSTEM)
        RunningApps.running("com.example.system", "Phone", ApplicationInfo.FLAG_SYSTEM)
        RunningApps.running(app.packageName, "Self")
        RunningApps.running("com.example.game", "Game")
        RunningApps.running("com.example.chat", "Chat")
        RunningApps.running("com.example.gone", null)

        // Equal entries keep the order Android reports them in.
        val equal = RunningApps.reported(mapOf("com.example.game" to "Game", "com.example.chat" to "Chat"))
        // Game and Chat are expected checked and first, and Phone unchecked and last.
        assertEquals(equal.map { it to true } + ("Phone" to false), load())
    }

    @Test
    fun savedSelectionWinsAndWithoutUsageAccessNothingIsFound() {
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.game", "Game")
        RunningApps.running("com.example.system", "Phone", ApplicationInfo.FLAG_SYSTEM)
        // Saved choices override the defaults: the system app becomes checked and moves ahead of
        // the now unchecked Game.
        CleanerSettings.optimizedSelectApp = mapOf("com.example.game" to false, "com.example.system" to true)
        assertEquals(listOf("Phone" to true, "Game" to false), load())

        RunningApps.withoutUsageAccess()
        // Without usage access the loader still succeeds, with an empty list.
        assertEquals(emptyList<Pair<String?, Boolean>>(), load())
    }
}
