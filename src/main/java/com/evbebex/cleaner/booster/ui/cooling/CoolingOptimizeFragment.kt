/*
 * Shows the finished cooling state and then reports completion to the shared CoolingViewModel.
 * onViewCreated marks the app optimized and sets the background. If the device is overheated, the
 * background is an animated gradient from hot to normal colours, and the status bar follows it;
 * otherwise it is a fixed drawable. Through delayRun, showAdThenAnimate then either shows an ad or
 * shrinks the content at once. Either way, viewModel.onAnimationFinished is the last step. In the
 * ad path, the hasShowAd flag defers the shrink and that call until the next onResume.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.AppConstants
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ad.AdConfig
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject
import app.ext.delayRun
import app.ext.wrapSafe

class CoolingOptimizeFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_cooling_optimize2

    override fun shouldShowAd(): Boolean {
        return true
    }


    private lateinit var viewModel: CoolingViewModel

    private var hasShowAd: Boolean = false

    @Inject
    lateinit var factory: ViewModelProvider.Factory
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this is the same CoolingViewModel instance the other cooling
        // fragments in that activity get.
        viewModel =
            ViewModelProvider(requireActivity(), factory).get(CoolingViewModel::class.java)

        // Missing arguments count as true, which means showAdThenAnimate skips marking "cooler".
        // Only an explicit false marks it.
        val optimized = arguments?.getBoolean(KEY_IS_OPTIMIZE) ?: true

        AppConstants.setOptimized(true)

        // The ad-or-shrink step goes to delayRun with 1500. The background and status text below
        // are set in this same call either way.
        Runnable(
            {
                showAdThenAnimate(optimized);
            }).delayRun(
            1500
        )

        if (viewModel.isOverheated()) {

            setupTemperatureGradient()
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rootLayout)
                .setBackgroundResource(R.drawable.background_main)
        }
        requireView().findViewById<TextView>(R.id.statusText).text = getString(R.string.optimized)

    }

    override fun onResume() {
        super.onResume()
        // The flag is set only when showAdThenAnimate showed an ad. It is cleared before
        // animating, so later resumes do not run the shrink or report completion again.
        if (hasShowAd) {
            hasShowAd = false;
            ViewCompat.animate(requireView().findViewById<LinearLayout>(R.id.contentLayout))
                .alpha(0.1f).scaleX(.2f).scaleY(.2f)
                .setDuration(500).withEndAction(
                Runnable { notifyResumeAnimationEnded() }.wrapSafe(),
            ).start()
        }
    }

    private fun showAdThenAnimate(requiringOptimized: Boolean) {
        // Inverted check: with the argument false, "cooler" is marked optimized; with true, it is
        // not.
        if (!requiringOptimized) {
            App.instance.markItemOptimized("cooler")
        }
        // Once an ad is shown, completion waits for onResume; without a ready ad, the content
        // shrinks to 0.2 scale and 0.1 alpha over 500 ms, and then completion is reported.
        if (AdConfig.isAdReady()) {
            hasShowAd = true
            AdConfig.showAd(requireActivity())

        } else {
            ViewCompat.animate(requireView().findViewById<LinearLayout>(R.id.contentLayout))
                .alpha(0.1f).scaleX(.2f).scaleY(.2f)
                .setDuration(500).withEndAction(
                    Runnable { notifyAnimationEnded() }.wrapSafe(),
                ).start()
        }
    }

    /**
     * The gradient starts at the two high colours. At animated value v, each end blends toward its
     * normal colour, so at v = 0.5 each end is the halfway mix, and at 1 it is fully normal.
     */
    private fun setupTemperatureGradient() {
        val breathColor = resources.getColor(R.color.temp_high_start)
        val highColor = resources.getColor(R.color.temp_high_end)
        val coolColor = resources.getColor(R.color.temp_noral_start)
        val normalColor = resources.getColor(R.color.temp_noral_end)
        val gradientDrawable: GradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                breathColor,
                highColor
            )
        )
        requireView().findViewById<RelativeLayout>(R.id.rootLayout).setBackground(gradientDrawable)

        // After a 100 ms delay it runs 700 ms with acceleration, so most of the colour change
        // happens near the end.
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 700
        animator.interpolator = AccelerateInterpolator()
        animator.startDelay = 100
        animator.addUpdateListener {
            // Any Exception or OutOfMemoryError in one frame is dropped, and the animator goes on
            // with later frames.
            try {
                val value = it.animatedValue as Float
                val startColor = ColorUtils.blendARGB(breathColor, coolColor, value)
                val finalColor = ColorUtils.blendARGB(highColor, normalColor, value)
                // The status bar takes the gradient's top colour on every frame.
                setStatusBarColor(startColor)
                gradientDrawable.colors = intArrayOf(startColor, finalColor)
            } catch (e: Exception) {
            } catch (e: OutOfMemoryError) {
            }
        }
        animator.start()
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setStatusBarColor(@ColorInt color: Int) {
        // Animator frames can still arrive once no activity is attached, and this check turns them
        // into no-ops.
        if (isDetached || activity == null) {
            return
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return
        }

        val window = requireActivity().window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)  //calling setStatusBarColor requires this first flag for 5.0 up
        window.statusBarColor = color
    }

    /**
     * This and notifyResumeAnimationEnded make the same ViewModel call, once for each of the two
     * completion paths.
     */
    private fun notifyAnimationEnded() {
        viewModel.onAnimationFinished()
    }

    private fun notifyResumeAnimationEnded() {
        viewModel.onAnimationFinished()
    }

    companion object {
        /**
         * Argument key read in onViewCreated; a false value makes showAdThenAnimate mark "cooler"
         * optimized.
         */
        const val KEY_IS_OPTIMIZE = "key_optimized"

    }
}
