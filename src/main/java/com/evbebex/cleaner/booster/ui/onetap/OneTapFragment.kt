/*
 * Shows the result of OneTapViewModel's boost and then closes the activity. The observer is
 * attached before boost is called. The view model ignores repeated boost calls, so a recreated
 * view only re-observes the result it already holds.
 */
package com.evbebex.cleaner.booster.ui.onetap

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ext.delayRun
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

/**
 * "Boosting…" while the running apps are stopped, then the memory freed; the screen closes shortly
 * after.
 */
class OneTapFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_one_tap

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, factory).get(OneTapViewModel::class.java)
        val status = view.findViewById<TextView>(R.id.tv_status)
        viewModel.freedMemoryLiveData.observe(viewLifecycleOwner) {
            // formatShortFileSize turns the byte count into a rounded, unit-suffixed string.
            status.text = getString(R.string.boost_freed, Formatter.formatShortFileSize(requireContext(), it))
            // Each emission schedules a finish. activity is null-checked because the fragment may
            // be detached by the time it runs.
            Runnable { activity?.finish() }.delayRun(FINISH_DELAY)
        }
        viewModel.boost()
    }

    companion object {
        private const val FINISH_DELAY = 1500L
    }
}
