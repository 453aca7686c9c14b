/*
 * Drives the settings drawer: the notification-toolbar switch, the temperature unit, remove-ads,
 * feedback, privacy, rating and one-tap boost entries. Its state comes from the activity-scoped
 * HomeViewModel. The fragment observes the model's LiveData and calls its methods on taps, so the
 * views show what the model emits and keep no state of their own. Turning the toolbar on needs app
 * notifications enabled at system level. When they are off, the user is sent to the permission
 * dialog or to the system settings, and the outcome is rechecked in onRequestPermissionsResult or,
 * after a settings visit, in onStart.
 */
package com.evbebex.cleaner.booster.ui

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.OneTapBooster
import com.evbebex.commonutil.AppInfo
import com.evbebex.commonutil.SettingsHelper
import com.evbebex.commonutil.AppNavigator
import app.ext.clickDelay
import kotlinx.android.synthetic.main.fragment_setting.*

class DrawerFragment : BaseFragment() {
    @javax.inject.Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeViewModel

    // Set when this fragment opens the system notification settings, and read once in onStart on
    // return.
    private var isGoNotificationSetting = false

    // Tells this fragment's own permission request apart from others in
    // onRequestPermissionsResult.
    private val REQUEST_CODE_NOTIFICATION = 0x55

    override val layoutId: Int = R.layout.fragment_setting

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this ViewModel is shared with other fragments of the same
        // activity.
        viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)
        ly_setting_notification.clickDelay {
            // Selection mirrors the effective state. When it is on, the tap turns it off without
            // any permission check.
            val enabled = tv_notification_switch.isSelected
            if (enabled) {
                viewModel.toggleNotification()
            } else {
                // When the system already allows notifications, the setting is turned on directly,
                // with no prompt.
                if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                    viewModel.enableNotification()
                } else {
                    requestNotificationPermission()
                }
            }
        }
        // Unit codes: 1 is Fahrenheit and 0 is Celsius, matching the check in the tempUnitLiveData
        // observer below.
        segment_f.clickDelay { viewModel.setTempUnitType(1) }
        segment_c.clickDelay { viewModel.setTempUnitType(0) }
        btn_remove_ad.clickDelay { viewModel.showBuyVip() }
        btn_feedback.clickDelay {
            val intent = Intent(Intent.ACTION_SEND)
            val temp = arrayOf("feedback@app.example")
            intent.putExtra(Intent.EXTRA_EMAIL, temp)
            intent.putExtra(Intent.EXTRA_SUBJECT, "Boost feedback-v${AppInfo.getVersionName(requireContext())}")
            intent.putExtra(Intent.EXTRA_TEXT, "")
            // The message/rfc822 type narrows the chooser to email apps; the subject carries the
            // app's version name.
            intent.type = "message/rfc822"
            context?.startActivity(Intent.createChooser(intent, "Choose an Email client :"))
        }

        btn_privacy.clickDelay {
            SettingsHelper.openUrl(requireContext(), "https://privacy.example/policy")
        }

        btn_rate.clickDelay {
            // Marked as rated before the store opens, which stops MainActivity's Back prompt from
            // then on.
            App.instance.setRateMe(true)
            AppNavigator.openGooglePlay(requireContext())
        }

        ly_one_tap.clickDelay {
            OneTapBooster.start(requireContext())
        }

        tv_version.text = String.format("v%s", AppInfo.getVersionName(requireContext()))
        viewModel.notificationSwitchLiveData.observe(viewLifecycleOwner) { isOpen -> updateNotificationState(isOpen) }
        viewModel.tempUnitLiveData.observe(viewLifecycleOwner) { integer ->
            val celsius = integer != null && integer == 0
            segment_c.isSelected = celsius
            segment_f.isSelected = !celsius
        }
        viewModel.vipLiveData.observe(viewLifecycleOwner) { isRemoved ->
            btn_remove_ad.visibility = if (isRemoved) View.GONE else View.VISIBLE
        }
    }

    // Runs on every emission of notificationSwitchLiveData. For example, a saved true with
    // notifications blocked in the system settings shows off, and the next tap then takes the
    // permission path instead of toggling.
    fun updateNotificationState(isOpen: Boolean){
        // The switch shows on only if the saved setting is on and the system allows notifications.
        val finalOpen = isOpen && NotificationManagerCompat.from(requireContext())
            .areNotificationsEnabled()
        tv_notification_switch.isSelected = finalOpen
        tv_notification_switch.text = getString(if (finalOpen) R.string.on else R.string.off)
    }

    private fun requestNotificationPermission() {
        // Below O neither branch applies, and nothing is opened.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(
                requireActivity(),
                Manifest.permission.POST_NOTIFICATIONS
            )
            // The rationale flag is false both before the first request and after a permanent
            // denial, so both cases go to the system settings. Only a previously denied but still
            // askable permission gets the dialog.
            if (showRationale) {
                requestPermissions(
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    REQUEST_CODE_NOTIFICATION
                )
            } else {
                isGoNotificationSetting = true
                SettingsHelper.openNotificationSettings(requireContext())
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            isGoNotificationSetting = true
            SettingsHelper.openNotificationSettings(requireContext())
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A denial changes nothing here, so the switch stays off.
        if (requestCode == REQUEST_CODE_NOTIFICATION) {
            // The result is judged by the system's notification state, not by grantResults.
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.enableNotification()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Set only when this screen sent the user to the system notification settings, so
        // returning from there calls onStart. It is cleared first so a later onStart does not
        // enable notifications again.
        if (isGoNotificationSetting){
            isGoNotificationSetting = false
            if (NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()) {
                viewModel.enableNotification()
            }
        }
    }

}
