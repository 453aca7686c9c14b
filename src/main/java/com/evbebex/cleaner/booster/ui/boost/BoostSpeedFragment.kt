/*
 * Plays the boost screen's entrance animation and then reports the boost as done. Once the
 * activity is created, it fetches an activity-scoped BoostViewModel and starts two animations: two
 * layouts slide far down, and a rocket with an animated flame flies up off the screen. The rocket
 * waits 1600 ms and then rises for 800 ms. When it ends, its listener stops the flame, hides the
 * rocket and calls markBoostOptimized. The view model is assigned before either animation starts,
 * so the listener can always reach it.
 */
package com.evbebex.cleaner.booster.ui.boost

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.commonutil.DisplayUtils
import app.ext.delayRun

open class BoostSpeedFragment : BaseFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: BoostViewModel

    override val layoutId: Int = R.layout.fragment_boost_speed_dn

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Keyed to the activity, so this fragment shares the instance with anything else in that
        // activity that uses the same factory.
        viewModel = ViewModelProvider(requireActivity(), factory)[BoostViewModel::class.java]

        startSlideAnimation()
        startRocketAnimation()
    }

    override fun shouldAnimateEntrance(): Boolean {
        return true
    }

    private fun startSlideAnimation() {
        // The distance is about 5.33 screen heights, so a 1920 px screen gives 1920 * 2400 / 450 =
        // 10240 px, far enough to push the layouts fully out of view.
        val slideDistance = (DisplayUtils.screenHeight() * 2400f / 450f).toInt()
        val slideDownAnimation = TranslateAnimation(
            0f, 0f, 0f, slideDistance.toFloat()
        )
        slideDownAnimation.duration = 2500
        slideDownAnimation.interpolator = DecelerateInterpolator()
        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // requireView throws once the view is destroyed, so the exception is caught if the
                // animation ends after the view is gone.
                try {
                    requireView().findViewById<NestedScrollView>(R.id.ly_container)
                        .setVisibility(View.GONE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })

        // Deferred by delayRun(100) instead of being started straight away.
        Runnable { animateDownLayouts(slideDownAnimation) }.delayRun(100)
    }

    private fun animateDownLayouts(slideDownAnimation: Animation) {
        // Scrolls the container to its bottom before the layouts are shown and moved.
        requireView().findViewById<NestedScrollView>(R.id.ly_container)
            .fullScroll(View.FOCUS_DOWN)
        val firstDownLayout: LinearLayout = requireView().findViewById(
            R.id.ly_down1
        )
        firstDownLayout.visibility = View.VISIBLE
        // Both layouts run the same Animation object, so they share its timing and its listener.
        firstDownLayout.startAnimation(slideDownAnimation)
        val secondDownLayout: LinearLayout = requireView().findViewById(
            R.id.ly_down2
        )
        secondDownLayout.visibility = View.VISIBLE
        secondDownLayout.startAnimation(slideDownAnimation)
    }

    private fun startRocketAnimation() {
        val fireAnimation =
            AnimationUtils.loadAnimation(context, R.anim.fire)
        requireView().findViewById<ImageView>(R.id.iv_fire)
            .startAnimation(fireAnimation)
        val screenHeight = DisplayUtils.screenHeight()
        // The rocket moves up by exactly one screen height from its laid-out position.
        val fly = TranslateAnimation(
            0f, 0f, 0f, -screenHeight.toFloat()
        )
        fly.duration = 800
        fly.startOffset = 1600
        fly.interpolator = AccelerateInterpolator()
        fly.setAnimationListener(RocketAnimationListener(fireAnimation, this))
        requireView().findViewById<RelativeLayout>(R.id.ly_rocket)
            .startAnimation(fly)
    }

    /**
     * Holds the fragment to reach its view and view model. If requireView throws, the error is
     * swallowed and markBoostOptimized is skipped.
     */
    private class RocketAnimationListener(
        private val fireAnimation: Animation, private val fragment: BoostSpeedFragment
    ) :
        Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationEnd(animation: Animation) {
            try {
                fireAnimation.cancel()
                fragment.requireView().findViewById<RelativeLayout>(R.id.ly_rocket)
                    .setVisibility(View.GONE)
                fragment.viewModel.markBoostOptimized()
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }

        override fun onAnimationRepeat(animation: Animation) {}

    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
