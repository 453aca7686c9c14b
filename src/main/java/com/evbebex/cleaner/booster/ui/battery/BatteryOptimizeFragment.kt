/*
 * Shows the apps passed in its arguments in a read-only list and asks the shared BatteryViewModel
 * to stop them once. Missing arguments become an empty list.
 */
package com.evbebex.cleaner.booster.ui.battery

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.BatteryUsageInfo
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import javax.inject.Inject

/**
 * Stops the checked apps it is given (args "K_ARGS") and shows them while that runs.
 */
class BatteryOptimizeFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_battery_optimize

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val apps: List<BatteryUsageInfo> = FragmentFactory.getParcelableArrayListArg<BatteryUsageInfo>(this).orEmpty()
        view.findViewById<RecyclerView>(R.id.rv_apps).apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Passing false leaves the rows without tap handlers, so the list only displays the
            // apps.
            adapter = BatteryUsageAdapter(false).also { it.data = apps }
        }
        // A recreated fragment gets a non-null savedInstanceState, so stopApps runs only on the
        // first creation and is not repeated after, for example, a rotation.
        if (savedInstanceState == null) {
            ViewModelProvider(requireActivity(), factory).get(BatteryViewModel::class.java).stopApps(apps)
        }
    }
}
