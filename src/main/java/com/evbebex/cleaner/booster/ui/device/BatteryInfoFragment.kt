/*
 * Shows a list of battery details and lets the user open the battery screen, asking for usage
 * access first on Android O and later. The view model's batteryList feeds the adapter once it is
 * observed in onActivityCreated, and monitoring runs only between onStart and onStop. The button
 * calls checkUsageAccess, which either opens the battery screen at once or launches the usage
 * access settings along with PermissionOpenActivity. When the user returns, onActivityResult
 * checks the permission again and opens the battery screen with false.
 */
package com.evbebex.cleaner.booster.ui.device

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.battery.BatteryActivity
import com.evbebex.cleaner.booster.ui.other.PermissionOpenActivity
import com.evbebex.cleaner.booster.util.PermissionUtil
import com.evbebex.ad.view.UnderlineTextView
import app.ext.clickDelay
import javax.inject.Inject

class BatteryInfoFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: BatteryInfoViewModel
    /**
     * Created with the fragment rather than the view, so the same adapter is attached again in
     * onViewCreated if the view is recreated.
     */
    private val adapter = BatteryInfoAdapter()
    override val layoutId: Int = R.layout.fragment_battery_info

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(BatteryInfoViewModel::class.java)
        viewModel.batteryList.observe(viewLifecycleOwner) { list ->
            adapter.submitList(list)
        }

    }

    companion object {
        /**
         * Links the settings launch in checkUsageAccess to the matching branch in
         * onActivityResult.
         */
        private val REQUEST_CODE_USAGE_ACCESS_SETTINGS_BATTERY = 10
    }

    // Opens the battery screen when usage access is granted, otherwise asks for it
    private fun checkUsageAccess() {
        val granted = PermissionUtil.hasUsageStatsPermission(requireContext())
        if (granted) {
            BatteryActivity.start(context)
        } else {
            try {
                // If this launch throws, control jumps to the catch blocks, so
                // PermissionOpenActivity is not started either.
                startActivityForResult(
                    Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                    REQUEST_CODE_USAGE_ACCESS_SETTINGS_BATTERY
                )
                PermissionOpenActivity.start(context)
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on O and later, the same versions on which the button goes through
        // checkUsageAccess.
        if (requestCode == REQUEST_CODE_USAGE_ACCESS_SETTINGS_BATTERY && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val granted = PermissionUtil.hasUsageStatsPermission(requireContext())
            if (granted) {
                BatteryActivity.start(context, false)
            }
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // viewModel is assigned in onActivityCreated, which runs before onStart, so the lateinit
        // is set by this point.
        viewModel.startMonitoring()
    }

    override fun onStop() {
        super.onStop()
        viewModel.stopMonitoring()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.rv_battery_info).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv_battery_info).isNestedScrollingEnabled = false
        requireView().findViewById<UnderlineTextView>(R.id.btn_check_draing_app).apply {
            clickDelay {
                // Below O, the battery screen opens with no usage access check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    this@BatteryInfoFragment.checkUsageAccess()
                } else {
                    BatteryActivity.start(this@BatteryInfoFragment.context)
                }
            }
        }
    }
}
