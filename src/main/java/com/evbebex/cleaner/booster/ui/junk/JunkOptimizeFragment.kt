/*
 * Runs the optimize animation: a fan icon spins while a ValueAnimator counts 0 to 100 and feeds
 * the DashSpinner's progress, then marks the spinner done and calls optimizeClicked on the
 * activity-scoped JunkViewModel 1200 ms later. The view model is fetched in onViewCreated, which
 * runs before onActivityCreated starts the animations, so the end callback finds it set. Views are
 * read through a per-fragment id cache that onDestroyView empties.
 */
package com.evbebex.cleaner.booster.ui.junk

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.views.DashSpinner
import javax.inject.Inject

class JunkOptimizeFragment: BaseFragment() {

    override val layoutId: Int = R.layout.fragment_junk_optimize

    // Factory used to obtain the activity-scoped JunkViewModel
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        startAnimations()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoping to the activity gives this fragment the same JunkViewModel instance as other
        // fragments of that activity using the same factory.
        viewModel = ViewModelProvider(requireActivity(), factory).get(JunkViewModel::class.java)
    }

    private fun startAnimations() {
        val spin_clean = AnimationUtils.loadAnimation(context, R.anim.fan_clean)
        (getCachedView(R.id.iv_fan) as ImageView).startAnimation(spin_clean)
        // update progress
        val animator = ValueAnimator.ofInt(0, 100)
        // Each frame's value maps to a fraction; for example, 50 becomes 0.5f.
        animator.addUpdateListener {
            updateProgress(it)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) { }

            override fun onAnimationEnd(animation: Animator) {
                // If the view is gone, getCachedView returns null and the non-null cast throws;
                // the catch absorbs this, and optimizeClicked is then never posted.
                try {
                    (getCachedView(R.id.dash_spinner) as DashSpinner).done()
                    (getCachedView(R.id.dash_spinner) as DashSpinner).postDelayed({ viewModel.optimizeClicked() }, 1200)
                } catch (ignore: Exception) {
                } catch (e: OutOfMemoryError) {
                }
            }

            override fun onAnimationCancel(animation: Animator) { }

            override fun onAnimationStart(animation: Animator) { }
        })
        // 200 ms delay plus 4000 ms duration plus the 1200 ms post puts optimizeClicked about 5.4
        // s after start.
        animator.startDelay = 200
        animator.duration = 4000
        animator.start()
    }

    private fun updateProgress(it: ValueAnimator) {
        // The nullable cast skips frames that arrive after the view is destroyed instead of
        // throwing.
        val spinner = (getCachedView(R.id.dash_spinner) as DashSpinner?) ?: return
        val value = it.animatedValue as Int
        spinner.setProgress(value / 100f)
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
        // Misses are not cached, so an id not yet found is searched again on the next call; the
        // result is null before the view exists.
        var view = viewCache[id]
        view?.let {
            return it
        } ?: run {
            view = this.view?.findViewById(id)
            view?.let {
                viewCache[id] = it
            }
            return view
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views stops a recreated view from being served views from the old
        // hierarchy.
        clearViews()
    }

    private lateinit var viewModel: JunkViewModel
    private val viewCache = mutableMapOf<Int, View>()
}
