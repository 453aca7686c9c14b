package com.evbebex.cleaner.booster.ui

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

/**
 * The top panel of the home screen: the network speed while the home screen is shown.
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
            download.text = getString(R.string.format_speed, Formatter.formatShortFileSize(requireContext(), it.first))
            upload.text = getString(R.string.format_speed, Formatter.formatShortFileSize(requireContext(), it.second))
        }
    }
}
