/*
 * Fills the home screen's monitor panel from the activity-scoped HomeViewModel. Network speeds and
 * CPU temperature come from its LiveData, and memory use is read from SystemInfo on each resume.
 * The temperature tap asks the parent MainFragment to add the card and enables a Back callback,
 * which asks MainFragment to remove the card again.
 */
package com.evbebex.cleaner.booster.ui

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import androidx.activity.OnBackPressedCallback
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ext.clickDelay
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.MemoryUsage
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.SystemInfo
import com.evbebex.cleaner.booster.util.TemperatureConverter
import javax.inject.Inject

/**
 * The top panel of the home screen: the network speed while the home screen is shown, the CPU
 * temperature, whose tap opens the temperature card over the panel (Back closes it), and the RAM in
 * use, whose tap opens the phone booster.
 */
class MonitorFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_monitor

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), factory).get(HomeViewModel::class.java)

        val download = view.findViewById<TextView>(R.id.tv_download_speed)
        val upload = view.findViewById<TextView>(R.id.tv_upload_speed)
        viewModel.trafficLiveData.observe(viewLifecycleOwner) {
            // first holds the download figure and second the upload figure, each formatted as a
            // short file size inside format_speed.
            download.text = getString(R.string.format_speed, Formatter.formatShortFileSize(requireContext(), it.first))
            upload.text = getString(R.string.format_speed, Formatter.formatShortFileSize(requireContext(), it.second))
        }

        val cpuTemp = view.findViewById<TextView>(R.id.tv_cpu_temp)
        viewModel.tempLiveData.observe(viewLifecycleOwner) { cpuTemp.text = TemperatureConverter.format(it) }
        // Re-formats the last reading when the unit setting changes; before any reading exists the
        // value is null and the text is left as it is.
        viewModel.tempUnitLiveData.observe(viewLifecycleOwner) { viewModel.tempLiveData.value?.let { cpuTemp.text = TemperatureConverter.format(it) } }
        // Starts disabled so that Back passes through until the card is open; because it is
        // registered with viewLifecycleOwner, it is removed together with the view.
        val closeCard = object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                // Disabled before the card is removed, so the next Back reaches MainActivity,
                // whose rating check then sees no enabled callback.
                isEnabled = false
                (parentFragment as? MainFragment)?.removeMonitorFragment()
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, closeCard)
        view.findViewById<View>(R.id.ly_cpu_temp).clickDelay {
            (parentFragment as? MainFragment)?.addMonitorFragment()
            closeCard.isEnabled = true
        }
        view.findViewById<View>(R.id.ly_boost).clickDelay { (requireActivity() as MainActivity).openFunction(1) }
    }

    override fun onResume() {
        super.onResume()
        val usage = MemoryUsage(SystemInfo.totalMemory, SystemInfo.availMemory)
        // Read here instead of once in onViewCreated, so the figure is fresh on return from the
        // booster or any other screen.
        view?.findViewById<TextView>(R.id.tv_memory)?.text = getString(R.string.boost_percent, usage.usedPercent)
    }
}
