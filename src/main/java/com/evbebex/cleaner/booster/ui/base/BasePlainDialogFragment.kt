/*
 * Supplies the content view of non-injected dialog fragments from layoutId, and defers to the
 * superclass for the -1 case.
 */
package com.evbebex.cleaner.booster.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment

/**
 * A dialog fragment that Dagger does not inject. A layoutId of -1 inflates nothing, for dialogs
 * that build their own Dialog.
 */
abstract class BasePlainDialogFragment : AppCompatDialogFragment() {

    abstract val layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (layoutId == -1) {
            // Defers to the superclass instead of inflating, so layoutId is not used as a resource
            // here.
            return super.onCreateView(inflater, container, savedInstanceState)
        }
        return inflater.inflate(layoutId, container, false)
    }
}
