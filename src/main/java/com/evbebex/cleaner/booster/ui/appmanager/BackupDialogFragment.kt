/*
 * Follows a backup run through the activity's AppManagerViewModel. Each backupLiveData value names
 * the app being copied, and the first non-null backupCompleteLiveData value ends the dialog with a
 * success or failure message. The done flag freezes that outcome so later values cannot overwrite
 * it. OK dismisses the dialog with state loss allowed.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.base.BaseDialogFragment
import javax.inject.Inject

/**
 * Shows a backup run: each app as it is copied, then where the copies are, or that it failed.
 */
class BackupDialogFragment : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_backup

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Set on the first non-null completion value and stays true for the rest of this dialog
     * instance's life.
     */
    private var done = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity(), factory).get(AppManagerViewModel::class.java)
        val text = view.findViewById<TextView>(R.id.tv_progress)
        val progress = view.findViewById<View>(R.id.progress)
        view.findViewById<View>(R.id.btn_ok).setOnClickListener { dismissAllowingStateLoss() }
        viewModel.backupLiveData.observe(viewLifecycleOwner) {
            // backupCount is read on each update, so the message pairs the current count with the
            // app name.
            if (it != null) text.text = getString(R.string.backup_progress, viewModel.backupCount, it.appName)
        }
        viewModel.backupCompleteLiveData.observe(viewLifecycleOwner) {
            // The run resets the value to false soon after it ends; only a false before the end is a failure.
            if (it == null || done) return@observe
            done = true
            progress.visibility = View.GONE
            // On success the message also names the folder given by
            // CleanerSettings.defaultBackupAppFolderPath.
            text.text = if (it) getString(R.string.backup_complete, viewModel.backupCount, CleanerSettings.defaultBackupAppFolderPath)
            else getString(R.string.backup_failed)
        }
    }
}
