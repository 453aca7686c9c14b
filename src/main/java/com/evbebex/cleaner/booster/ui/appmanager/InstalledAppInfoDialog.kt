/*
 * Shows one installed app's icon, name, package, version, APK size and last update date, taken
 * from the InstalledAppInfo passed through FragmentFactory. Uninstall goes through the parent
 * AppManagerFragment when there is one, so its pending-uninstall list tracks the package;
 * otherwise it goes straight to the view model. Both buttons dismiss the dialog afterwards.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.ui.base.BaseDialogFragment
import com.evbebex.cleaner.booster.util.DateUtils
import com.evbebex.cleaner.booster.util.FragmentFactory
import javax.inject.Inject

/**
 * The details of one installed app (FragmentFactory's argument), with uninstall and backup.
 */
class InstalledAppInfoDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_app_info

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument there is nothing to show, so the dialog dismisses and skips the
        // rest of the setup.
        val info = FragmentFactory.getParcelableArg<InstalledAppInfo>(this) ?: return dismiss()
        val viewModel = ViewModelProvider(requireActivity(), factory).get(AppManagerViewModel::class.java)
        val pm = requireContext().packageManager
        // An app with no application info keeps the layout's default icon.
        info.application?.let { view.findViewById<ImageView>(R.id.iv_icon).setImageDrawable(it.loadIcon(pm)) }
        view.findViewById<TextView>(R.id.tv_name).text = info.appName
        // The size goes through formatFileSize, and the update time goes through DateUtils with
        // the yyyy-MM-dd pattern.
        view.findViewById<TextView>(R.id.tv_info).text = getString(
            R.string.app_info, info.packageName, info.versionName,
            Formatter.formatFileSize(requireContext(), info.apkSize), DateUtils.formatDate(info.lastUpdateDate, "yyyy-MM-dd")
        )
        view.findViewById<View>(R.id.btn_uninstall).setOnClickListener {
            (parentFragment as? AppManagerFragment)?.uninstall(info.packageName) ?: viewModel.uninstallPackage(info.packageName)
            dismiss()
        }
        view.findViewById<View>(R.id.btn_backup).setOnClickListener {
            // Only hands the app to the view model; this dialog does not start the backup run
            // itself.
            viewModel.addInstalledApp(info)
            dismiss()
        }
    }
}
