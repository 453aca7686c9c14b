/*
 * Routes a photo deletion by Android version and, before Android 11, confirms it. delete either
 * passes the photos to PhotoCleanViewModel.trashPhotos or shows this dialog with them as a
 * parcelable list argument. The dialog reads them back and shows their count and total size. On
 * confirm it asks the activity-scoped view model to delete them, then calls the callback.
 */
package com.evbebex.cleaner.booster.ui.photoclean

import android.os.Build
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ext.requireActivityViewModel
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.model.MediaInfo
import com.evbebex.cleaner.booster.ui.base.BaseDialogFragment
import com.evbebex.cleaner.booster.util.FragmentFactory
import javax.inject.Inject

/**
 * Asks before the photos of its arguments (K_ARGS) are deleted, then deletes them and hands them to
 * the delete callback.
 */
class ConfirmDeleteDialog : BaseDialogFragment() {

    override val layoutId: Int
        get() = R.layout.dialog_confirm_delete

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Optional: when unset, the photos are still deleted and nobody is told.
     */
    private var deleteCallback: ((List<MediaInfo>) -> Unit)? = null

    fun setDeleteCallback(callback: (List<MediaInfo>) -> Unit) {
        deleteCallback = callback
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // orEmpty keeps a missing argument from failing; the dialog then shows zero photos.
        val photos: List<MediaInfo> = FragmentFactory.getParcelableArrayListArg<MediaInfo>(this).orEmpty()
        view.findViewById<TextView>(R.id.tv_message).text = getString(
            R.string.photo_delete_message, photos.size, Formatter.formatFileSize(requireContext(), photos.sumOf { it.size })
        )
        view.findViewById<View>(R.id.btn_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.btn_delete).setOnClickListener {
            // Resolves the activity-scoped view model that PhotosCleanActivity creates, not a new
            // one.
            requireActivityViewModel<PhotoCleanViewModel>(factory).deletePhotos(photos)
            // Runs after deletePhotos has been called, with the same list.
            deleteCallback?.invoke(photos)
            dismiss()
        }
    }

    companion object {
        /**
         * From Android 11 the system's trash request asks and moves the photos (its result comes
         * back to the activity); before, this dialog asks and deletes them.
         */
        fun delete(activity: FragmentActivity, viewModel: PhotoCleanViewModel, photos: List<MediaInfo>) {
            // An empty selection opens nothing.
            if (photos.isEmpty()) return
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                viewModel.trashPhotos(activity, photos)
            } else {
                val args = Bundle()
                // KEY_ARGS is the key getParcelableArrayListArg reads back in onViewCreated. The
                // list is copied into an ArrayList because the bundle call takes one.
                args.putParcelableArrayList(FragmentFactory.KEY_ARGS, ArrayList(photos))
                FragmentFactory.showDialog(ConfirmDeleteDialog::class.java, activity.supportFragmentManager, bundle = args)
            }
        }
    }
}
