/*
 * Shows a confirmation prompt before clearing notifications. On confirm it can store a "don't ask
 * again" choice, asks the shared view model to clean, then opens the result screen with the
 * cleaned count and closes itself. Cancel just closes the dialog. The view model is taken from the
 * hosting activity's scope in onActivityCreated, and both click handlers depend on that
 * assignment.
 */
package com.evbebex.cleaner.booster.ui.notificationhide

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import com.google.android.material.button.MaterialButton
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseDialogFragment
import com.evbebex.cleaner.booster.ui.result.OptimisizeResultActivity

class NotificationCleanConfirmDialog : BaseDialogFragment() {
    @Inject
    lateinit var factory: ViewModelProvider.Factory
    private lateinit var viewModel: NotificationCleanDialogViewModel
    override val layoutId: Int = R.layout.dialog_notificationclean_confirm
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passing requireActivity() as the owner gives the dialog the activity's
        // NotificationCleanDialogViewModel instance, so any activity or fragment using the same
        // scope shares its state.
        viewModel = ViewModelProvider(requireActivity(), factory).get(NotificationCleanDialogViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.btnCancel)
            .setOnClickListener(this@NotificationCleanConfirmDialog::onCancelClicked)
        requireView().findViewById<MaterialButton>(R.id.btnConfirm)
            .setOnClickListener(this@NotificationCleanConfirmDialog::onConfirmClicked)
    }
    private fun onConfirmClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        try{
            // The preference is only ever set to true here; leaving the box unchecked keeps
            // whatever value is already stored.
            if(requireView().findViewById<AppCompatCheckBox>(R.id.checkboxDontAsk).isChecked){
                viewModel.setDontAskRemoveNotifications(true)
            }
            viewModel.cleanNotifications()
            val context = context!!
            val title = getString(R.string.boost_result_title)
            // The count is read after cleanNotifications has run, so the message uses the result
            // of this run.
            val message = getString(R.string.clean_notification_bar_tips, viewModel.getCleanedCount())
            // The result screen is started first and the dialog is dismissed afterwards, allowing
            // state loss.
            OptimisizeResultActivity.start(context, title, message, getString(
                R.string.clean_notification_title));dismissAllowingStateLoss()
        }catch (e: Exception){
        }catch (e: OutOfMemoryError){
        }
    }

    private fun onCancelClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Allowing state loss lets the dialog close even after the host has saved its instance
        // state.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
