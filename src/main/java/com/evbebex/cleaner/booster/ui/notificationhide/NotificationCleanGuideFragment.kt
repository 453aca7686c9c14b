/*
 * Shows a notification-clean guide panel that removes itself when its close area is tapped.
 * Removal goes through the parent fragment's child fragment manager, so it only works when this
 * fragment is nested inside another fragment.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment

class NotificationCleanGuideFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_notifcation_clean_guide
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RelativeLayout>(R.id.layoutClose).setOnClickListener(this::onCloseClicked)
    }
    private fun onCloseClicked(@Suppress("UNUSED_PARAMETER") view: View){
        // When there is no parent fragment, this is null and the tap does nothing.
        val fragmentManager = parentFragment?.childFragmentManager
        fragmentManager?.run {
            beginTransaction()
                .remove(this@NotificationCleanGuideFragment)
                .commit()
        }
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
