/*
 * Hosts OneTapFragment in the shared container layout; the fragment runs the boost and finishes
 * this activity.
 */
package com.evbebex.cleaner.booster.ui.onetap

import android.os.Bundle
import androidx.fragment.app.commit
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import com.evbebex.cleaner.booster.util.FragmentFactory

/**
 * The target of the one-tap boost shortcut: a small card over the home screen that boosts without
 * a list (OneTapFragment), shows the memory freed and closes.
 */
class OneTapBoostActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // First creation only. After recreation the manager restores the existing fragment,
        // whereas replacing it would create a new fragment and view model and start another boost.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(R.id.container, FragmentFactory.createFragment(OneTapFragment::class.java))
            }
        }
    }
}
