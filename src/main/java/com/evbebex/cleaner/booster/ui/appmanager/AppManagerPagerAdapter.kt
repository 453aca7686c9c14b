/*
 * Supplies the two app manager pages by position: position 0 is AppManagerFragment with the
 * installed-apps title, and any other position is the APK files page.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.evbebex.cleaner.booster.R

/**
 * The two tabs of the app manager: the installed apps and the APK files.
 */
class AppManagerPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the page on screen reach onResume, so
     * AppManagerFragment's uninstall check runs only while its tab is current.
     */
    override fun getCount(): Int = 2

    override fun getItem(position: Int): Fragment =
        if (position == 0) AppManagerFragment() else ApkFilesFragment()

    override fun getPageTitle(position: Int): CharSequence =
        context.getString(if (position == 0) R.string.tab_installed_apps else R.string.tab_apk_files)
}
