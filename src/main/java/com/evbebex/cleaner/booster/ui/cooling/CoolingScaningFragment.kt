/*
 * An overlay that spins the scan icon without end while the running apps are scanned. The activity
 * keeps a handle to it and calls playExitAnimation when the scan is done. That fades the whole
 * view out and then removes the fragment from its manager. The spin is cleared when the view is
 * destroyed.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import androidx.core.view.ViewCompat
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.ext.wrapSafe
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

/**
 * The overlay shown while the running apps are scanned; the activity ends it with
 * playExitAnimation().
 */
class CoolingScaningFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_cooling_scanning

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops at 359.9 rather than 360, so the last frame of one turn and the first of the next,
        // which face the same way, are not both drawn. The pivot is the icon's own centre.
        val animation = RotateAnimation(0f, 359.9f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        // One full turn every 1500 ms, at even speed because the interpolator is linear, repeated
        // until cleared.
        animation.duration = 1500
        animation.repeatCount = Animation.INFINITE
        animation.interpolator = LinearInterpolator()
        view.findViewById<View>(R.id.iv_scan).startAnimation(animation)
    }

    /**
     * Fades the overlay out and removes it; does nothing once it has left the screen.
     */
    fun playExitAnimation() {
        // With no view, as before onViewCreated or after onDestroyView, nothing happens.
        val view = view ?: return
        ViewCompat.animate(view).alpha(0f).setDuration(300).withEndAction(Runnable {
            // The fragment may have been removed during the 300 ms fade, so it is removed here
            // only if still added. State loss is allowed because the fade can end after the
            // activity has saved its state.
            if (isAdded) parentFragmentManager.commit(allowStateLoss = true) { remove(this@CoolingScaningFragment) }
        }.wrapSafe()).start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        view?.findViewById<View>(R.id.iv_scan)?.clearAnimation()
    }
}
