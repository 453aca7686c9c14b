/*
 * Tests the rating prompt that the home screen shows on Back. setUp puts the app in the state
 * before a third launch, backOnHome brings up the prompt's dialog, and touchStar presses a star by
 * its position. Each case then checks where the rating leads: a feedback mail, the store, or no
 * prompt at all.
 */
package com.evbebex.cleaner.booster.ui

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.brivezo.RateImeDialog
import com.brivezo.RateImeFeedbackDialog
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RatePromptTest {

    private val app get() = App.instance

    @Before
    fun setUp() {
        // The baseline every case starts from: not yet rated, no recent prompt, and two earlier
        // launches.
        app.setRateMe(false)
        app.spUtils.putLong("KEY_LASTEST_RATE_TIME", 0)
        app.setLaunchAppNum(2)
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The third launch of the home screen, left with Back: the prompt's stars once its animation ended. */
    private fun backOnHome(): Pair<MainActivity, RateImeDialog> {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.onBackPressed()
        // 1200 ms lets the prompt open and its animation finish before the stars are touched.
        idle(1200)
        return home to ShadowDialog.getLatestDialog() as RateImeDialog
    }

    private fun touchStar(dialog: RateImeDialog, star: Int, action: Int = MotionEvent.ACTION_DOWN) {
        // The touch goes to the content layout at the star's horizontal centre and y 10, so the
        // layout picks the star from the position alone.
        val x = dialog.findViewById<View>(star).let { it.x + it.width / 2 }
        val time = SystemClock.uptimeMillis()
        dialog.findViewById<View>(R.id.content_layout)
            .dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, 10f, 0))
    }

    @Test
    fun job5_twoStarsSubmittedSendFeedbackMailAndThanks() {
        val (home, dialog) = backOnHome()
        touchStar(dialog, R.id.star_two)
        val submit = dialog.findViewById<View>(R.id.submit_button)
        // After two stars the submit button must be visible.
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()

        // The started intent wraps the mail under EXTRA_INTENT, as a chooser does.
        val mail = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.startsWith("Booster Feedback"))
        assertEquals(home.getString(R.string.thank_feedback), ShadowToast.getTextOfLatestToast())
        // An analytics log line ending in / 2 records the rating.
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { it.msg.endsWith("/ 2") })
        assertTrue(home.isFinishing && !app.isRateMe())
    }

    @Test
    fun job5_fiveStarsOpenTheStoreAndMarkRated() {
        val (home, dialog) = backOnHome()
        touchStar(dialog, R.id.star_five)
        // A finger moving on within the fifth star rates once.
        touchStar(dialog, R.id.star_five, MotionEvent.ACTION_MOVE)
        // Five stars open the app's store page and mark the app as rated; the second read proves
        // that the move added no second start.
        assertEquals("market://details?id=${app.packageName}", shadowOf(home).nextStartedActivity.dataString)
        assertEquals(null, shadowOf(home).nextStartedActivity)
        assertTrue(home.isFinishing && app.isRateMe())
    }

    @Test
    fun promptRule_notAfterRatingNorWithinADayNorBeforeTheThirdLaunch() {
        // Each case breaks one rule on its own: already rated, prompted just now, or too few
        // launches. setUp restores the other two before each case.
        listOf({ app.setRateMe(true) }, { app.updateLatestRateTime() }, { app.setLaunchAppNum(0) }).forEach { given ->
            setUp()
            given()
            ShadowDialog.reset()
            val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            home.onBackPressed()
            // With no prompt, Back just finishes the home screen.
            assertNull(ShadowDialog.getLatestDialog())
            assertTrue(home.isFinishing)
        }
    }

    @Test
    fun feedbackDialogButtonsReachTheirListener() {
        val heard = mutableListOf<String>()
        val dialog = RateImeFeedbackDialog.show(app, object : RateImeFeedbackDialog.FeedbackListener {
            override fun onCancel() { heard += "cancel" }
            override fun onSubmit(text: String) { heard += text }
        })
        dialog.findViewById<EditText>(R.id.feedback_input).setText("too slow")
        dialog.findViewById<View>(R.id.cancel_button).performClick()
        dialog.findViewById<View>(R.id.feedback_submit_button).performClick()
        // Cancel and submit reach the listener in click order, and submit hands over the typed
        // text.
        assertEquals(listOf("cancel", "too slow"), heard)
    }
}
