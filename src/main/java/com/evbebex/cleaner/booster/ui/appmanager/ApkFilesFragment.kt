/*
 * Lists APK files in a RecyclerView fed by AppManagerViewModel's backup list, and lets the user
 * delete one row or every checked row. Check state is stored on each BackupApkInfo, so the Delete
 * button reads it back from the adapter's items. A completed delete or a finished backup run
 * triggers loadBackups. The new list then replaces the adapter contents and shows or hides the
 * empty view.
 */
package com.evbebex.cleaner.booster.ui.appmanager

import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.BackupApkInfo
import com.evbebex.cleaner.booster.ui.base.BaseFragment
import com.evbebex.cleaner.booster.ui.base.BaseViewHolder
import app.ext.inflate
import app.ext.requireActivityViewModel
import javax.inject.Inject

/**
 * The APK files on storage (the backups among them): delete one or the checked ones.
 */
class ApkFilesFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_apk_files

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    private lateinit var viewModel: AppManagerViewModel
    /**
     * Created with the fragment, before any view exists; onViewCreated later attaches it to the
     * RecyclerView.
     */
    private val adapter = ApkAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = requireActivityViewModel(factory)
        view.findViewById<RecyclerView>(R.id.rv_apk_files).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        view.findViewById<View>(R.id.btn_delete).setOnClickListener {
            // Only rows whose isSelected is true are passed, so with nothing checked an empty list
            // is sent.
            viewModel.deleteBackups(adapter.items.filter { it.isSelected })
        }
        viewModel.backupListLiveData.observe(viewLifecycleOwner) {
            adapter.items = it
            // The empty label shows only for a zero-length list, for example after the last file
            // has been deleted.
            view.findViewById<View>(R.id.tv_empty).visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.deleteBackupLiveData.observe(viewLifecycleOwner) {
            // A null value carries no result, so there is no toast and no reload.
            if (it == null) return@observe
            // The value is a byte count, which formatFileSize turns into a readable size for the
            // apk_freed message.
            val freed = Formatter.formatFileSize(requireContext(), it)
            Toast.makeText(requireContext(), getString(R.string.apk_freed, freed), Toast.LENGTH_SHORT).show()
            viewModel.loadBackups()
        }
        // A finished backup run adds its files to this list.
        viewModel.backupCompleteLiveData.observe(viewLifecycleOwner) { if (it == true) viewModel.loadBackups() }
    }

    private inner class ApkAdapter : RecyclerView.Adapter<BaseViewHolder>() {

        /**
         * Assigning a list replaces the whole contents and rebinds every row, because the setter
         * calls notifyDataSetChanged.
         */
        var items: List<BackupApkInfo> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            BaseViewHolder(parent.inflate(R.layout.item_apk_file))

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            val item = items[position]
            with(holder.itemView) {
                findViewById<TextView>(R.id.tv_name).text = item.appName
                findViewById<TextView>(R.id.tv_version).text = item.versionName
                findViewById<TextView>(R.id.tv_size).text = Formatter.formatFileSize(context, item.size)
                val check = findViewById<ImageView>(R.id.iv_check)
                check.setImageResource(if (item.isSelected) R.drawable.checked else R.drawable.check)
                check.setOnClickListener {
                    // Flipping the flag on the model object and then rebinding just this row swaps
                    // the checked and unchecked drawables.
                    item.isSelected = !item.isSelected
                    notifyItemChanged(position)
                }
                // Deletes only this row's file through backupsDelete, whatever the check boxes
                // say.
                findViewById<View>(R.id.btn_delete_one).setOnClickListener { viewModel.backupsDelete(item) }
            }
        }
    }
}
