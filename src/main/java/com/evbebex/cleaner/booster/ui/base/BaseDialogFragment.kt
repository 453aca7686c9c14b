/*
 * Base for Dagger-injected dialog fragments, whose content view is the layout each subclass names
 * in layoutId.
 */
package com.evbebex.cleaner.booster.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.DaggerAppCompatDialogFragment

abstract class BaseDialogFragment : DaggerAppCompatDialogFragment() {

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(layoutId, container, false)
    }
}
