/*
 * Shows four device-information pages in a ViewPager with matching tabs. The list order is the tab
 * order, and each entry pairs a title with the fragment class to create.
 */
package com.evbebex.cleaner.booster.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.device.BatteryInfoFragment
import com.evbebex.cleaner.booster.ui.device.CpuInfoFragment
import com.evbebex.cleaner.booster.ui.device.DeviceInfoFragment
import com.evbebex.cleaner.booster.ui.device.GpuInfoFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import com.google.android.material.tabs.TabLayout

/**
 * The device pages of the main screen, one tab each.
 */
class ToolsFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_tools

    private val pages = listOf(
        R.string.tools_device to DeviceInfoFragment::class.java,
        R.string.cpu to CpuInfoFragment::class.java,
        R.string.tools_battery to BatteryInfoFragment::class.java,
        R.string.tools_gpu to GpuInfoFragment::class.java
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val pager = view.findViewById<ViewPager>(R.id.view_pager)
        // The child fragment manager keeps the pages nested in this fragment. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the page in view is resumed and the others
        // stay started.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = pages.size

            // Called only for a position whose page the fragment manager does not already hold.
            override fun getItem(position: Int): Fragment = FragmentFactory.createFragment(pages[position].second)

            override fun getPageTitle(position: Int): CharSequence = getString(pages[position].first)
        }
        // The tabs are built from getPageTitle and follow the pager's position.
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)
    }
}
