/*
 * Runs RunningAppLoader on apps registered through RunningApps and checks which of them it keeps,
 * along with their app names, checked states and order.
 */
package com.evbebex.cleaner.booster.domain

import android.app.Application
import android.content.pm.ApplicationInfo
import com.evbebex.cleaner.booster.model.RunningAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.cooling.RunningApps
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import result.Result

@RunWith(RobolectricTestRunner::class)
class RunningAppLoaderTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    private fun load(): List<RunningAppInfo> {
        // The loader's result must be Result.Success; any other result fails the cast.
        @Suppress("UNCHECKED_CAST")
        return (RunningAppLoader().execute(app) as Result.Success<List<RunningAppInfo>>).data
    }

    @Test
    fun keepsInstalledAppsOtherThanItselfWithNameAndDefaultSelection() {
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.system", "Phone", ApplicationInfo.FLAG_SYSTEM)
        RunningApps.running("com.example.game", "Game")
        RunningApps.running("com.example.chat", "Chat")
        RunningApps.running(app.packageName, "Self")
        // Neither this package nor the unnamed com.example.gone appears in the expected list
        // below.
        RunningApps.running("com.example.gone", null)

        val apps = load()
        // Selected (non-system) apps come first, equal ones in the order Android reports them;
        // uninstalled packages and this app are left out.
        val equal = RunningApps.reported(mapOf("com.example.game" to "Game", "com.example.chat" to "Chat"))
        // The list holds two checked apps followed by the unchecked system app Phone, three
        // entries in all.
        assertEquals(equal.map { it to true } + ("Phone" to false), apps.map { it.appName to it.isSelected })
    }

    @Test
    fun savedSelectionWins() {
        RunningApps.grantUsageAccess()
        RunningApps.running("com.example.game", "Game")
        RunningApps.running("com.example.system", "Phone", ApplicationInfo.FLAG_SYSTEM)
        // The saved map overrides the defaults in both directions, and the checked system app now
        // sorts ahead of Game.
        CleanerSettings.optimizedSelectApp = mapOf("com.example.game" to false, "com.example.system" to true)

        assertEquals(listOf("Phone" to true, "Game" to false), load().map { it.appName to it.isSelected })
    }

    @Test
    fun withoutUsageAccessNothingIsFound() {
        RunningApps.withoutUsageAccess()
        RunningApps.running("com.example.game", "Game")
        // Nothing is returned even though Game is registered as running, and the loader still
        // reports success.
        assertEquals(emptyList<RunningAppInfo>(), load())
    }
}
