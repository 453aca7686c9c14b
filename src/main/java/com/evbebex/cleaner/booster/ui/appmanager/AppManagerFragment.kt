/*
 * Shows installed apps from AppManagerViewModel in an adapter that can be searched, sorted and
 * multi-selected, and drives uninstall and backup for the selected apps. The sort choice persists
 * in CleanerSettings.appSortType and becomes a comparator through comparatorOf. Uninstall requests
 * go to the view model, and their package names wait in a list until onResume checks whether each
 * package is gone. Every backup starts the run and opens BackupDialogFragment to follow it,
 * whether it comes from the button or from the view model's backup event.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.InstalledAppInfo
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import app.ext.requireActivityViewModel
import javax.inject.Inject

/**
 * The user's installed apps: search, sort, uninstall and back up the checked ones.
 */
class AppManagerFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_app_manager

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: AppManagerViewModel
    private val appAdapter = InstalledAppAdapter()
    // Packages sent to the system uninstaller; those gone on return leave the list.
    private val uninstalling = ArrayList<String>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = requireActivityViewModel(factory)
        view.findViewById<RecyclerView>(R.id.rv_apps).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = appAdapter
        }
        // A row tap opens the detail dialog with the tapped app as its argument. It uses
        // childFragmentManager, so the dialog's parentFragment is this fragment and its uninstall
        // goes through here.
        appAdapter.listener = {
            FragmentFactory.showDialog(InstalledAppInfoDialog::class.java, childFragmentManager, args = it)
        }
        view.findViewById<Spinner>(R.id.sp_sort).apply {
            setSelection(CleanerSettings.appSortType)
            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, v: View?, position: Int, id: Long) {
                    // Saved first so the next visit restores the same order; for example, picking
                    // position 2 keeps biggest first.
                    CleanerSettings.appSortType = position
                    appAdapter.sortType = comparatorOf(position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        // Applies the saved order up front instead of relying on the spinner callback.
        appAdapter.sortType = comparatorOf(CleanerSettings.appSortType)
        view.findViewById<EditText>(R.id.et_search).doAfterTextChanged {
            val text = it?.toString() ?: ""
            // Whitespace-only text counts as no filter, but the text is still passed to the
            // filter.
            appAdapter.isInFilter = text.isNotBlank()
            appAdapter.filter.filter(text)
        }
        view.findViewById<View>(R.id.btn_uninstall).setOnClickListener {
            // Each selected app gets its own uninstall call, so each package is tracked separately
            // in the pending list.
            selectedOrHint()?.forEach { uninstall(it.packageName) }
        }
        view.findViewById<View>(R.id.btn_backup).setOnClickListener {
            selectedOrHint()?.let { backup(it) }
        }
        viewModel.getInstalledApps().observe(viewLifecycleOwner) { appAdapter.setAppList(it) }
        viewModel.backupEventLiveData.observe(viewLifecycleOwner) { if (it != null) backup(listOf(it)) }
    }

    override fun onResume() {
        super.onResume()
        val pm = requireContext().packageManager
        // getPackageInfo throws for a package that is no longer installed, so a failure means the
        // uninstall went through. That row leaves the adapter and its name leaves the pending
        // list. A package still present, for example when the user cancelled, stays listed and is
        // checked again on the next resume.
        uninstalling.removeAll {
            val gone = runCatching { pm.getPackageInfo(it, 0) }.isFailure
            if (gone) appAdapter.removeByPackageName(it)
            gone
        }
    }

    fun uninstall(packageName: String) {
        // Recorded before the request, so onResume can check the package once the system
        // uninstaller returns.
        uninstalling.add(packageName)
        viewModel.uninstallPackage(packageName)
    }

    private fun backup(list: List<InstalledAppInfo>) {
        viewModel.backupApps(list)
        FragmentFactory.showDialog(BackupDialogFragment::class.java, childFragmentManager)
    }

    private fun selectedOrHint(): List<InstalledAppInfo>? {
        val list = appAdapter.selectedItems
        // Null and empty both mean nothing is checked; the hint toast is shown instead of running
        // the action.
        if (list.isNullOrEmpty()) {
            Toast.makeText(requireContext(), R.string.select_apps_first, Toast.LENGTH_SHORT).show()
            return null
        }
        return list
    }

    companion object {
        /**
         * The orders of CleanerSettings.appSortType: 0 by name, 1 newest first, 2 biggest first.
         */
        fun comparatorOf(sortType: Int): Comparator<InstalledAppInfo> = when (sortType) {
            // The value is the spinner position. Position 0 and any unknown value fall to the name
            // order below, where a null appName sorts by packageName, so "alpha" comes before
            // "Beta".
            1 -> compareByDescending { it.lastUpdateDate }
            2 -> compareByDescending { it.apkSize }
            else -> compareBy(String.CASE_INSENSITIVE_ORDER) { it.appName ?: it.packageName }
        }
    }
}
