/*
 * Shows a rating dialog from an external rating library and acts on the user's choice. A five-star
 * rating saves the rated flag and opens the store page; any lower rating opens an email chooser
 * and shows a thank-you toast. show puts the close-activity flag into the arguments, and onCreate
 * reads it back and records the latest rate time. Every outcome, whether a rating, not now,
 * dismiss or back, ends by finishing the activity or dismissing the dialog, chosen by that flag,
 * and each choice logs an analytics event. Exceptions and out-of-memory errors during show, the
 * rating handling and the email send are caught and dropped.
 */
package com.evbebex.cleaner.booster.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import com.brivezo.RateImeDialog
import com.evbebex.cleaner.booster.App
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BasePlainDialogFragment
import com.evbebex.cleaner.booster.util.AnalyticsHelper
import com.evbebex.commonutil.AppInfo
import com.evbebex.commonutil.AppNavigator

/**
 * Rating prompt that cannot be cancelled by touch or back. Every exit path either finishes the
 * host activity or only dismisses the dialog, depending on the flag passed to show.
 */
class RateDialogFragment : BasePlainDialogFragment() {
    
    /**
     * Read only from the arguments, which survive recreation, so a restored dialog keeps the same
     * exit behaviour.
     */
    private var isCloseActivity = false
    override val layoutId: Int = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Cancelable is also set false in onViewCreated and on the dialog itself, so back can only
        // be handled by onBackKey.
        isCancelable = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The timestamp is recorded each time the fragment is created, including recreation, not
        // only when the user answers.
        App.instance.updateLatestRateTime()
        // the "date" argument carries whether the host activity is closed with the dialog
        isCloseActivity = arguments?.getBoolean("date", false) ?: false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = RateImeDialog.show(context, object : RateImeDialog.RatingListener {

            override fun onRatingSelected(rating: Int) {
                AnalyticsHelper.logEvent("评价dialog", "评分", rating.toString())
                try {
                    // Only exactly 5 counts as positive; a rating of 4 goes to the feedback email
                    // branch.
                    if (rating == 5) {
                        App.instance.setRateMe(true)
                        // If context is null or anything in this block throws, the catch below
                        // also skips the finish or dismiss step, and the dialog stays up.
                        AppNavigator.openGooglePlay(context!!)
                    } else {
                        sendFeedbackEmail()
                        Toast.makeText(context, this@RateDialogFragment.resources.getString(R.string.thank_feedback), Toast.LENGTH_SHORT).show()
                    }
                    if (isCloseActivity) {
                        activity?.finish()
                    } else {
                        dismissAllowingStateLoss()
                    }
                } catch (ignored: Exception) {
                } catch (ignored: OutOfMemoryError) {
                }

            }

            // This callback and onDismiss log different labels but close the dialog the same way.
            override fun onNotNow() {
                AnalyticsHelper.logEvent("评价dialog", "点击按钮", "LATER")
                if (isCloseActivity) {
                    activity?.finish()
                } else {
                    dismissAllowingStateLoss()
                }
            }

            override fun onDismiss() {
                AnalyticsHelper.logEvent("评价dialog", "点击按钮", "NO THANKS")
                if (isCloseActivity) {
                    activity?.finish()
                } else {
                    dismissAllowingStateLoss()
                }
            }
        })
        // Routes key events to onBackKey, which consumes the back release.
        dialog.setOnKeyListener { di, keyCode, event -> onBackKey(this, di, keyCode, event) }
        // Covers cancellation that still happens despite the non-cancelable setting, by dismissing
        // without a state check.
        dialog.setOnCancelListener { di -> dismissOnCancel(this, di) }
        dialog.setCancelable(false)
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            val dialog = dialog
            // requestWindowFeature throws once content has been added to the window; the catch
            // below absorbs that.
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            if (dialog?.window != null) {
                // A transparent window background means only the library's own layout is visible.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            isCancelable = false
        } catch (ignored: Exception) {

        } catch (ignored: OutOfMemoryError) {

        }

    }

    fun sendFeedbackEmail() {
        try {
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("feedback@booster-support.example"))
            // A version name of 2.3.1 gives the subject "Booster Feedback: -v2.3.1"; a null
            // context throws here and is caught.
            intent.putExtra(Intent.EXTRA_SUBJECT, "Booster Feedback: -v" + AppInfo.getVersionName(context!!))
            intent.putExtra(Intent.EXTRA_TEXT, "")
            // The message/rfc822 type narrows the chooser to apps that handle email.
            intent.type = "message/rfc822"
            // If no app can handle the intent, the exception is swallowed and the user only sees
            // the toast.
            context?.startActivity(Intent.createChooser(intent, "Choose an Email client :"))
        } catch (ignored: Exception) {
        } catch (ignored: OutOfMemoryError) {

        }

    }

    companion object {

        /**
         * With the default false, every exit only dismisses the dialog and the host activity stays
         * open.
         */
        fun show(fragmentManager: FragmentManager, isCloseActivity: Boolean = false) {
            try {
                val ratePraiseDialog = RateDialogFragment()
                val bundle = Bundle()
                bundle.putBoolean("date", isCloseActivity)
                ratePraiseDialog.arguments = bundle
                // show can throw after the manager has saved its state; the catch drops the dialog
                // silently in that case.
                ratePraiseDialog.show(fragmentManager, "")
            } catch (ignored: Exception) {
            } catch (ignored: OutOfMemoryError) {

            }

        }


        private fun onBackKey(fragment: RateDialogFragment, di: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
            // The key-down event falls through and the key-up is consumed, so one press acts once
            // and the dialog's own back handling never runs.
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                if (fragment.isCloseActivity) {
                    fragment.activity?.finish()
                } else {
                    fragment.dismissAllowingStateLoss()
                    // Runs the fragment's cancel callback after dismissing, which the finish
                    // branch does not do.
                    fragment.onCancel(di)
                }
                return true
            }
            return false
        }

        private fun dismissOnCancel(fragment: RateDialogFragment, di: DialogInterface) {
            fragment.dismissAllowingStateLoss()
        }
    }

}
