/*
 * Shows the cooler's intro and, when its start button is tapped, puts the app list page in its
 * place in the same container. The list page then shows whatever the running scan delivers.
 */
package com.evbebex.cleaner.booster.ui.cooling

import android.os.Bundle
import android.view.View
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.ext.clickDelay
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import javax.inject.Inject

/**
 * The cooler's intro, shown the first time; "Start" opens the list of apps, filled by the scan
 * that goes on behind it.
 */
class CoolingIntroFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_cooling_intro

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_start).clickDelay {
            parentFragmentManager.commit {
                // No back stack entry is added, so Back does not bring the intro back.
                replace(R.id.container, FragmentFactory.createFragment(CoolingMainFragment::class.java))
            }
        }
    }
}
