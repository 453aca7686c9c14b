/*
 * A non-cancelable dialog whose two buttons each run an optional caller-supplied callback and then
 * dismiss; showing it also calls App.instance.updateAccessibilityTime().
 */
package com.evbebex.cleaner.booster.ui

import android.os.Bundle
import android.view.View
import com.google.android.material.button.MaterialButton
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BasePlainDialogFragment
import app.ext.clickDelay

class AccessibilityDialogFragment : BasePlainDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_accessibility

    /**
     * Either callback may stay null, in which case its button only dismisses the dialog.
     */
    var confirmListener: (() -> Unit)? = null
    var cancelListener: (() -> Unit)? = null

    /**
     * Clearing both callbacks drops references to whatever the caller's lambdas captured, so they
     * do not outlive this fragment.
     */
    override fun onDestroy() {
        confirmListener = null
        cancelListener = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.instance.updateAccessibilityTime()
        isCancelable = false

        val cancelButton = requireView().findViewById<MaterialButton>(R.id.btn_cancle)
        cancelButton.clickDelay {
            cancelListener?.invoke()
            dismissAllowingStateLoss()
        }

        val okButton = requireView().findViewById<MaterialButton>(R.id.btn_ok)
        okButton.clickDelay {
            confirmListener?.invoke()
            dismissAllowingStateLoss()
        }
    }

}
