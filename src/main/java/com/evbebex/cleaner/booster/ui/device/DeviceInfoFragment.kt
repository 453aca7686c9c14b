/*
 * Shows a list of device details supplied by DeviceInfoViewModel and lets the user grant camera
 * access from a link on the screen. Once the view model exists, the fragment observes its live
 * data and then asks it to load, so the first result always reaches the list. Each emission is
 * bound to the RecyclerView. Granting the permission through the link hides the link and loads the
 * data again, while a permanent denial shows a snackbar instead.
 */
package com.evbebex.cleaner.booster.ui.device

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.runtimepermission.kotlin.askPermission
import com.google.android.material.snackbar.Snackbar
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.ad.view.UnderlineTextView
import com.evbebex.commonutil.AppNavigator
import app.ext.clickDelay
import javax.inject.Inject

class DeviceInfoFragment : BaseFragment()
{
    /**
     * Injected before use: onActivityCreated reads it, and reading a lateinit property before it
     * is set throws.
     */
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: DeviceInfoViewModel

    override val layoutId: Int
        get() = R.layout.fragment_device_info

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(DeviceInfoViewModel::class.java)
        // The observer is registered before loadDeviceInfo is called so that the first emitted
        // list is not missed.
        viewModel.deviceInfosLiveData.observe(this, Observer {
            bindDeviceList(it)
        })
        viewModel.loadDeviceInfo()
   }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The link is hidden when the permission is already held, but the click handler below is
        // attached in either case.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            requireView().findViewById<UnderlineTextView>(R.id.btn_get_cam_permission).isVisible = false
        }
        requireView().findViewById<UnderlineTextView>(R.id.btn_get_cam_permission).apply {
            clickDelay {
                requestCameraPermission()
            }
        }
    }

    private fun requestCameraPermission() {
        askPermission(Manifest.permission.CAMERA) {
                requireView().findViewById<UnderlineTextView>(R.id.btn_get_cam_permission).isVisible = false
                // Loading runs again after the grant, so the list is rebuilt now that camera
                // access is held.
                viewModel.loadDeviceInfo()
            }.onDeclined { e ->
                // Offer a shortcut to the app's settings so the permission can be granted there
                if (e.hasForeverDenied()) {
                    Snackbar.make(
                        requireView().findViewById<LinearLayout>(R.id.layout_device_info),
                        R.string.please_turn_on_camera_permission,
                        Snackbar.LENGTH_SHORT
                    )
                        .setAction(android.R.string.ok) {
                            startActivity(AppNavigator.intentForPackage(context!!.packageName, true))
                        }.show()
                }
            }
    }

    /**
     * Each call installs a new BatteryInfoAdapter holding the given items, replacing whatever the
     * list showed before.
     */
    private fun bindDeviceList(items: List<Any>) {
        requireView().findViewById<RecyclerView>(R.id.recycler_device_info).apply {
            adapter = BatteryInfoAdapter().apply {
                setItems(items)
            }
        }

    }
}
