/*
 * Shows the GPU's renderer and vendor as label and value rows, using the battery adapter. The view
 * model is scoped to this fragment. loadGpuInfo fills the list synchronously on the main thread
 * after the observer is attached.
 */
package com.evbebex.cleaner.booster.ui.device

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import javax.inject.Inject

class GpuInfoFragment : BaseFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override val layoutId: Int = R.layout.fragment_gpu_info

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, factory).get(GpuInfoViewModel::class.java)
        val adapter = BatteryInfoAdapter()
        view.findViewById<RecyclerView>(R.id.rv_gpu_info).adapter = adapter
        viewModel.gpuInfo.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // Called on every view creation; the GL read happens only while App has no stored model.
        viewModel.loadGpuInfo()
    }
}
