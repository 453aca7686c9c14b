/*
 * Launches the app from its launcher intent and checks that the texts on screen include each of
 * the six feature names; on failure, the message lists every text found.
 */
package com.evbebex.cleaner.booster

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {

    @Test
    fun startShowsTheSixFunctions() {
        val texts = StartApp.texts(StartApp.launch(StartApp.startIntent()))
        listOf("Junk files", "Battery saver", "CPU cooler", "Notification cleaner", "Photo cleaner", "App manager")
            .forEach { assertTrue("$it in $texts", it in texts) }
    }
}
