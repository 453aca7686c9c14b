/*
 * Shows a CPU temperature chart fed by an activity-scoped HomeViewModel, and opens the cooling
 * screen from a cool-down button. On API 26 and above it first checks for usage-stats access. If
 * access is missing, it registers an AppOpsManager watcher, opens the system usage-access
 * settings, and starts cooling once the op changes for this package. If that setup throws, it
 * launches settings for a result and rechecks access in onActivityResult instead. The watcher is
 * unregistered when the view is destroyed.
 */
package com.evbebex.cleaner.booster.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ext.clickDelay
import com.google.android.material.button.MaterialButton
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.cooling.CoolingActivity
import com.evbebex.cleaner.booster.ui.other.PermissionOpenActivity
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.util.PermissionUtil
import com.evbebex.cleaner.booster.util.TemperatureConverter
import com.evbebex.cleaner.booster.views.CpuTempChartView
import androidx.annotation.RequiresApi
import javax.inject.Inject

class CpuTempFragment : BaseFragment() {

    /**
     * The watcher registered with appOpsManager, kept so it can be unregistered before a
     * replacement is registered and again in onDestroyView.
     */
    private var opChangedListener: AppOpsManager.OnOpChangedListener? = null

    private var appOpsManager: AppOpsManager? = null

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeViewModel

    /**
     * Set when a watcher is registered and cleared on its first matching callback, so the callback
     * runs at most once per request.
     */
    private var pendingPermissionCheck = false

    /**
     * Request code matched in onActivityResult for the fallback launch of the settings screen.
     */
    private val usageAccessRequestCode = 3

    override val layoutId: Int = R.layout.fragment_cpu_temp_chart

    /**
     * With access already granted, cooling opens directly; otherwise it opens with the extra true
     * argument after the watcher sees the op change.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun openCoolingOrRequestPermission() {
        val context = requireContext()
        if (PermissionUtil.hasUsageStatsPermission(context)) {
            CoolingActivity.start(this.context)
        } else {
            requestUsageAccess(usageAccessRequestCode) {
                CoolingActivity.start(this.context, true)
            }
        }
    }

    private fun updateTempChart(temp: Float) {
        val tempChartView = requireView().findViewById<CpuTempChartView>(R.id.cpu_temp_chart)
        // A tempUnit of 0 passes the reading through unchanged; any other value sends it through
        // TemperatureConverter first.
        tempChartView.updateTemp(if (CleanerSettings.tempUnit != 0) TemperatureConverter.convert(temp) else temp)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    private fun requestUsageAccess(requestCode: Int, callback: () -> Unit) {
        try {

            // Watch the usage-stats op so the callback runs once access is granted
            pendingPermissionCheck = true
            if (appOpsManager == null) {
                appOpsManager = requireContext().getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            }

            // Removing the previous watcher keeps repeated taps from leaving several listeners
            // registered at once.
            val listener = opChangedListener
            if (listener != null) {
                appOpsManager?.stopWatchingMode(listener)
            }

            opChangedListener = object : AppOpsManager.OnOpChangedListener {
                override fun onOpChanged(op: String, packageName: String) {
                    try {
                        // Changes reported for any other package are ignored; only this app's
                        // package counts.
                        if (pendingPermissionCheck && packageName == context?.packageName) {
                            // While detached, nothing happens and the flag stays set, so a later
                            // callback can still fire.
                            if (!isDetached) {
                                pendingPermissionCheck = false
                                appOpsManager!!.stopWatchingMode(this)
                                callback.invoke()
                            }
                        }
                    } catch (e: Exception) {
                    } catch (e: OutOfMemoryError) {
                    }
                }
            }

            appOpsManager!!.startWatchingMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                context?.packageName,
                opChangedListener?: throw IllegalArgumentException("Required value was null.")
            )
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
            PermissionOpenActivity.start(context)
        } catch (e: Exception) {
            // Fall back to checking the permission when the settings screen returns
            val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
            // NO_HISTORY keeps the settings screen off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            startActivityForResult(intent, requestCode)
            PermissionOpenActivity.start(context)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the fallback path's request code is handled, and only on API 26 and above, where
        // the access gate applies.
        if (requestCode == usageAccessRequestCode && isApi26OrAbove()) {
            val context = requireContext()
            if (PermissionUtil.hasUsageStatsPermission(context)) {
                CoolingActivity.start(this.context)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so this fragment shares the same view model instance with other
        // fragments of that activity.
        viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)

        val tempChartView = requireView().findViewById<CpuTempChartView>(R.id.cpu_temp_chart)
        // The saved unit is applied first, so the chart shows the right unit before the LiveData
        // emits.
        tempChartView.setTempUnit(CleanerSettings.tempUnit)
        viewModel.tempUnitLiveData.observe(viewLifecycleOwner) { tempChartView.setTempUnit(it) }
        val coolDownButton = requireView().findViewById<MaterialButton>(R.id.btn_cool_down)
        coolDownButton.clickDelay {
            // Below API 26, cooling opens without any usage-access check.
            if (isApi26OrAbove()) {
                openCoolingOrRequestPermission()
            } else {
                CoolingActivity.start(context)
            }
        }

        viewModel.tempLiveData.observe(viewLifecycleOwner) { temp ->
            updateTempChart(temp)
        }
    }

    private fun isApi26OrAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the op watcher so it no longer calls back into this fragment after its view is
        // gone.
        opChangedListener?.let { appOpsManager?.stopWatchingMode(it) }
    }
}
