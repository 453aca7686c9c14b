/*
 * Shows a cooling screen with a spinning icon, a countdown and a native ad that fades in once it
 * loads. The countdown is filled once in onViewCreated and then on each tick of a one-second Rx
 * interval subscribed in onActivityCreated. Each update measures time against
 * App.instance.getLastCoolingTime(). When the 60-second window has passed, the interval is
 * disposed and a completion text replaces the countdown. onDestroyView destroys the ad, cancels
 * its fade, clears the rotation and disposes the interval.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.evbebex.ad.view.NativeView
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import app.ext.disposeIfActive
import app.ext.wrapSafe

class CoolingFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_cpu_optimzing

    @javax.inject.Inject
    lateinit var factory: androidx.lifecycle.ViewModelProvider.Factory

    /**
     * Captured when the fragment instance is created; fadeInAdView measures elapsed time from it.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * Subscription to the one-second interval, disposed when the countdown expires or in
     * onDestroyView.
     */
    private var disposable: Disposable? = null

    /**
     * Called from the ad callback once an ad loads. The fade's start delay is the time since
     * startTime clamped to 0–400 ms: 150 ms elapsed gives a 150 ms delay, and 2 s elapsed gives
     * 400 ms.
     */
    private fun fadeInAdView() {
        val adView = requireView().findViewById<NativeView>(R.id.ad_view)

        adView.alpha = 0f
        // Shown at alpha 0 so the fade is seen; makeAdVisible runs again as the end action.
        adView.visibility = View.VISIBLE

        ViewCompat.animate(adView).alpha(1f).setDuration(300).withEndAction(Runnable { makeAdVisible() }.wrapSafe())
            .setStartDelay(
                clamp(System.currentTimeMillis() - startTime, 0, 400)
            ).start()
    }

    private fun makeAdVisible() {
        val adView = requireView().findViewById<NativeView>(R.id.ad_view)

        adView.visibility = View.VISIBLE
    }

    /**
     * With min 0 and max 400, -5 gives 0, 900 gives 400 and 250 is returned unchanged.
     */
    fun clamp(value: Long, min: Long, max: Long): Long {
        if (value < min) {
            return min
        } else if (value > max) {
            return max
        }
        return value
    }

    private fun updateCountdown() {
        // Milliseconds since the cooling time recorded on App.instance.
        val time = System.currentTimeMillis() - App.instance.getLastCoolingTime()
        // Remainder of a 60 000 ms window: 12 500 ms elapsed leaves 47 500, shown as "47s" because
        // integer division truncates.
        val remainTime = (60 * 1000 - time)
        if (remainTime >= 0) {
            requireView().findViewById<TextView>(R.id.tv_cooling_status).text =
                "" + remainTime / 1000 + "s " + getString(R.string.reach_better_cooling)
        } else {
            // Stops the ticks once the window has passed, so the completion text stays in place.
            disposable?.disposeIfActive()
            requireView().findViewById<TextView>(R.id.tv_cooling_status).text = getText(R.string.cooling_completed)
        }
    }

    private fun onTimerTick(l: Long) {
        updateCountdown()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Emits on the main thread with the first tick after one second, which is why
        // onViewCreated fills the text itself.
        disposable = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe {
            this.onTimerTick(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tear-down order: destroy the ad, cancel any pending fade on it, stop the rotation, then
        // stop the countdown ticks.
        requireView().findViewById<NativeView>(R.id.ad_view)?.destroy()
        ViewCompat.animate(requireView().findViewById<NativeView>(R.id.ad_view)).cancel()
        requireView().findViewById<ImageView>(R.id.iv_rotate)?.clearAnimation()
        disposable?.disposeIfActive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The toolbar is set up only when an activity is attached, and its title is set before it
        // becomes the action bar.
        val activity = attachedActivity
        if (activity != null) {
            activity.findViewById<Toolbar>(R.id.toolbar).title = activity.getString(R.string.icon_cpu_cooler)
            activity.setSupportActionBar(activity.findViewById(R.id.toolbar))
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        val imageView = view.findViewById<ImageView>(R.id.iv_rotate)

        // Pivots on the view's own centre and stops just short of 360 so the restart at 0 does not
        // repeat the same angle.
        val animation = RotateAnimation(
            0f,
            359.9f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // One turn every 3 s at constant speed, repeated until cleared in onDestroyView.
        animation.duration = 3000
        animation.repeatMode = RotateAnimation.RESTART
        animation.repeatCount = RotateAnimation.INFINITE
        animation.interpolator = LinearInterpolator()

        imageView.startAnimation(animation)
        // Only a loaded ad triggers anything; clicks and failures are ignored.
        view.findViewById<NativeView>(R.id.ad_view)
            .setCallback(object : NativeView.AdCallback {
                override fun onAdLoaded() {
                    fadeInAdView()
                }

                override fun onAdClicked() {

                }

                override fun onAdFailed() {

                }
            })

        // Brings the content to alpha 1 and full scale after 400 ms, from whatever values the
        // layout gives it.
        ViewCompat.animate(view.findViewById(R.id.layout_content)).alpha(1f).setStartDelay(400L).scaleX(1f)
            .scaleY(1f).start()

        // Fills the countdown immediately instead of waiting a second for the first tick.
        updateCountdown()

    }
}
