/*
 * Shows a rocket that floats while a scan runs and flies it away on request. Once the root view is
 * laid out, animateFloat starts a chain in which each 100 ms vertical nudge ends by calling
 * loopFloat, which starts the next nudge. playExitAnimation is called from outside: it cancels the
 * current nudge, launches the rocket upward, fades the status and sky views, and removes the
 * fragment when the flight ends.
 */
package com.evbebex.cleaner.booster.ui.boost

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.views.RocketSkyView
import com.evbebex.commonutil.DensityUtils
import kotlin.random.Random
import app.ext.wrapSafe

class BoostScanningFragment : BaseFragment() {
    override val layoutId: Int
        get() = R.layout.fragment_boost_scanning

    override fun isBackPressEnabled(): Boolean = true


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Start at once if a layout pass has finished and none is pending; otherwise wait for the
        // next layout.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
            runWhenLaidOut()
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int, bottom: Int,
                    oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // The listener removes itself first, so later layout changes do not start
                    // extra float chains that would loop in parallel.
                    v.removeOnLayoutChangeListener(this)
                    runWhenLaidOut()
                }
            })
        }
    }

    private fun runWhenLaidOut() {
        animateFloat()
    }


    // Nudges the rocket up or down by a few dp and repeats when the animation ends
    private fun animateFloat() {
        try {

            // Apart from cancellation, this check is the only way the float loop ends.
            if (context == null || isDetached) return
            // Picks -1 or 1 with equal odds.
            val direction = if (Random.nextInt(2) != 1) -1 else 1
            // The offset is 0 to 4 dp times the direction. For example, direction -1 and nextInt 3
            // give -3 dp, an upward move. A 0 offset still takes a full 100 ms step.
            val planeY =
                DensityUtils.dp2px(direction * Random.nextInt(5)).toFloat()


            view?.findViewById<ImageView>(R.id.boost_scanning_rocket)?.let {
                ViewCompat.animate(it)
                    .translationYBy(planeY)
                    .setDuration(100)
                    .withEndAction(Runnable {
                        // The end action runs only when the animation completes, so a cancelled
                        // nudge does not start another one.
                        loopFloat()
                    }.wrapSafe())
                    .start()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loopFloat() {
        animateFloat()
    }


    override fun onDestroy() {
        // This cancels animations on the container view, not on the rocket.
        view?.findViewById<FrameLayout>(R.id.boost_scanning_container)?.let {
            ViewCompat.animate(it).cancel()
        }
        super.onDestroy()
    }

    fun playExitAnimation() {
        try {
            //first animation
            view?.findViewById<ImageView>(R.id.boost_scanning_rocket)?.let {
                // Cancelling the running nudge drops its end action, so no new nudge competes with
                // the exit flight.
                ViewCompat.animate(it).cancel()
            }
            view?.findViewById<ImageView>(R.id.boost_scanning_rocket)?.let {
                // Moves the rocket 268 dp up from wherever the float left it, accelerating over
                // 500 ms.
                ViewCompat.animate(it)
                    .translationYBy(-DensityUtils.dp2px(268).toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .setDuration(500)
                    .withEndAction(Runnable {
                        removeSelf()
                    }.wrapSafe()).start()
            }

            view?.findViewById<View>(R.id.boost_scanning_status)?.let {
                ViewCompat.animate(it).alpha(0f)
                    .setDuration(400).start()
            }

            view?.findViewById<RocketSkyView>(R.id.boost_optimize_sky)?.let {
                ViewCompat.animate(it).alpha(0f)
                    .setDuration(400).start()
            }

            // If the view or the text view is missing, the `!!` throws, and the catch below
            // absorbs it.
            view?.findViewById<TextView>(R.id.tv_desc)!!.visibility = View.GONE
        }catch (e: Exception){

        }catch (e1: OutOfMemoryError) {

        }
    }

    private fun removeSelf() {
        // Without an activity, the fragment stays attached.
        val manager = activity?.supportFragmentManager ?: return
        manager.beginTransaction().apply {
            // Zero animation resources make the removal instant.
            setCustomAnimations(0, 0)
            remove(this@BoostScanningFragment)
        }.commitAllowingStateLoss()

    }


}
