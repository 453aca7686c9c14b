/*
 * Shows the CPU status text, the core count and a frequency range taken from CpuInfoViewModel.
 * Both observers are registered in onActivityCreated against the view lifecycle and write straight
 * into their TextViews.
 */
package com.evbebex.cleaner.booster.ui.device

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

class CpuInfoFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: CpuInfoViewModel

    override val layoutId: Int = R.layout.fragment_cpu_info

    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this, factory).get(CpuInfoViewModel::class.java)

        viewModel.status.observe(viewLifecycleOwner) { status ->
            requireView().findViewById<TextView>(R.id.tv_cpu_status).text = status
        }

        viewModel.coreFrequencies.observe(viewLifecycleOwner) { frequencies ->
            if (frequencies.isNotEmpty()) {
                // Only the number of cores and the frequency range are shown
                requireView().findViewById<TextView>(R.id.tv_cpu_cores).text = frequencies.size.toString()

                // Zero readings are dropped before taking the minimum: currents [0, 1200, 800]
                // give 800, and if every reading is 0 the result falls back to 0.
                val minCurrentFreq = frequencies.map { it.currentFrequency }
                    .filter { it > 0 }.minOrNull() ?: 0
                // Takes the highest maximum across cores, so [1800, 2400] with the minimum above
                // gives "800MHz - 2400MHz".
                val maxMaxFreq = frequencies.map { it.maxFrequency }.maxOrNull() ?: 0
                requireView().findViewById<TextView>(R.id.tv_cpu_frequency).text =
                    "${minCurrentFreq}MHz - ${maxMaxFreq}MHz"
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
