package com.evbebex.cleaner.booster.ui.result

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.FragmentFactory

/**
 * The result page every feature ends on: a toolbar titled with the feature (arg "toolbar_title")
 * over the result card (args "title" and "desc"). Back leaves the feature.
 */
class OptimizeFinishFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_optimize_finish

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = arguments?.getString(KEY_TOOLBAR_TITLE)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                replace(R.id.result_card, FragmentFactory.createWithBundle(ResultCardFragment::class.java, requireArguments()))
            }
        }
    }

    companion object {
        const val KEY_TOOLBAR_TITLE = "toolbar_title"
        const val KEY_TITLE = "title"
        const val KEY_DESC = "desc"
    }
}
