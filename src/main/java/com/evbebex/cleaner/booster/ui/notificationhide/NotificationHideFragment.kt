/*
 * Gates the notification-hiding screen until the feature setting is on and the app holds
 * notification-listener access. Both are checked on every resume, so coming back from the system
 * settings with access granted removes this fragment from its parent.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.fragment.app.commit
import app.ext.clickDelay
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.PermissionUtil

/**
 * Shown over the list while the feature is off or notification access is missing. "Turn on"
 * switches the feature on and, without access, opens the system's notification-access settings
 * with the guide over this page. It goes away once both hold.
 */
class NotificationHideFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_notification_hide

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_turn_on).clickDelay { turnOn() }
    }

    override fun onResume() {
        super.onResume()
        if (isReady()) close()
    }

    /**
     * Both must hold; if either is false, the fragment stays.
     */
    private fun isReady() =
        CleanerSettings.isOpenNotificationClean && PermissionUtil.hasNotificationListenerPermission(requireContext())

    private fun turnOn() {
        // Stored as on even if the user then declines access in the system screen.
        CleanerSettings.isOpenNotificationClean = true
        if (isReady()) {
            close()
            return
        }
        // The guide goes into this fragment's own container before the settings open, so it is in
        // place when the user comes back.
        childFragmentManager.commit { replace(R.id.ly_guide, NotificationCleanGuideFragment()) }
        startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
    }

    private fun close() {
        // Removed through the parent manager, which owns it.
        parentFragmentManager.commit { remove(this@NotificationHideFragment) }
    }
}
