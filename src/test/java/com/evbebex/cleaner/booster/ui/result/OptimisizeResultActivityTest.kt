/*
 * Starts the result screen from the application context and checks that the captured intent
 * carries FLAG_ACTIVITY_NEW_TASK. It then launches an activity from that intent and expects its
 * texts to include all three strings given to start. Finally it presses back and expects
 * MainActivity to be the next activity started.
 */
package com.evbebex.cleaner.booster.ui.result

import android.content.Intent
import com.evbebex.cleaner.booster.StartApp
import com.evbebex.cleaner.booster.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OptimisizeResultActivityTest {

    @Test
    fun startedOutsideAnActivityShowsTheResultAndBackLeadsHome() {
        val app = RuntimeEnvironment.getApplication()
        OptimisizeResultActivity.start(app, "512 MB freed", "Optimized", "Phone booster")
        // Under Robolectric the start is recorded on the application's shadow rather than run, so
        // the intent can be inspected here before StartApp.launch builds the activity from it.
        val intent = shadowOf(app).nextStartedActivity
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val activity = StartApp.launch(intent)
        val texts = StartApp.texts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("Phone booster", "512 MB freed", "Optimized")))
        activity.onBackPressed()
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }
}
