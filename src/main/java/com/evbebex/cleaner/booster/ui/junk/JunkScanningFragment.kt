package com.evbebex.cleaner.booster.ui.junk

import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.commit
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment

class JunkScanningFragment : BaseFragment() {

    override val layoutId: Int = R.layout.fragment_junk_scanning

    override fun shouldAnimateEntrance(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Start spinning once the view is about to be drawn
        view.doOnPreDraw {
            // Deferred to pre-draw so the icon is already in the laid-out hierarchy; doOnPreDraw
            // fires only once.
            this.startSpinAnimation()
        }
    }

    // Rotates the icon one full turn and starts over when the turn ends
    private fun startSpinAnimation() {
        try {
            ViewCompat.animate(getCachedView(R.id.iv_icon) as ImageView)
                .setDuration(1500L)
                .setInterpolator(LinearInterpolator())
                .rotationBy(360f)
                .withEndAction {
                    // rotationBy is relative, so each restart adds another 360° from the current
                    // angle and the spin loops as long as each turn ends.
                    startSpinAnimation()
                }
        } catch (ignore: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    // Function to animate the transition of your fragment when finished
    fun animateOut() {
        try {
            (getCachedView(R.id.tv_desc) as TextView).visibility = View.GONE
            // Shrinks the circle to 20% size and opacity over 500 ms, then removes this fragment.
            ViewCompat.animate(getCachedView(R.id.fl_circle_bg) as FrameLayout)
                .scaleX(0.2f)
                .scaleY(0.2f)
                .alpha(0.2f)
                .setDuration(500L)
                .withEndAction {
                    activity?.supportFragmentManager?.commit {
                        // No transition here because the shrink has already played.
                        setCustomAnimations(0, 0)
                        remove(this@JunkScanningFragment)
                    }
                }
        } catch (ignore: Exception) {
        } catch (e: OutOfMemoryError) {
        }
    }

    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * We cache all views that has been retrieved to make it faster and avoid unnecessary finds from the hierarchy
     *
     * Note that this view cache has to be cleared in [onDestroyView] call to clear memory and avoid leaks
     */
    override fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        view?.let {
            return it
        } ?: run {
            // Only views that are found get cached, so a missing id is searched again on every
            // call.
            view = this.view?.findViewById(id)
            view?.let {
                viewCache[id] = it
            }
            return view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared once the view is destroyed so a recreated view never reuses stale references.
        clearViews()
    }

    private val viewCache = mutableMapOf<Int, View>()
}
