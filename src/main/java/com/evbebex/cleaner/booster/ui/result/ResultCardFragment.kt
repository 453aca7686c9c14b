package com.evbebex.cleaner.booster.ui.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseFragment

/**
 * The card of a result page: the result's title and description.
 */
class ResultCardFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_result_card

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_result_title).text = arguments?.getString(OptimizeFinishFragment.KEY_TITLE)
        view.findViewById<TextView>(R.id.tv_result_desc).text = arguments?.getString(OptimizeFinishFragment.KEY_DESC)
    }
}
