/*
 * Shows a dialog-style screen that offers to delete a leftover file after an app is uninstalled.
 * start packs the app name, file path and size into Intent extras, and onCreate reads them back,
 * fills in the message and wires up the buttons. Delete removes the file if ApkFileUtil accepts
 * it, then swaps the buttons for a progress panel. After a delay, hideDailog shrinks the dialog
 * and grows the result panel. Cancel and close simply finish the screen without an exit animation.
 */
package com.evbebex.cleaner.booster.ui.other

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.format.Formatter
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.ViewCompat

import com.google.android.material.button.MaterialButton
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import com.evbebex.cleaner.booster.util.AnalyticsHelper
import com.evbebex.cleaner.booster.util.ApkFileUtil
import com.evbebex.cleaner.booster.util.EventTracker
import app.ext.delayRun
import app.ext.wrapSafe

import java.io.File

class UninstallAppActivity : BaseActivity() {

    /**
     * These three fields are set only in onCreate from the Intent extras and are read later by the
     * message text and by startCleaning.
     */
    private var appName: String? = null
    private var filePath: String? = null
    private var size: Long = 0L

    @SuppressLint("CheckResult")
    private fun startCleaning() {
        // A null filePath skips deletion, but the panels still switch to progress and then to the
        // result.
        filePath?.let {
            try {
                File(it).apply {
                    // Only a file that ApkFileUtil.isValidFile accepts is removed, and
                    // deleteRecursively also removes a directory's contents.
                    if (ApkFileUtil.isValidFile(this)) {
                        deleteRecursively()
                    }
                }
            } catch (e: Exception) {

            } catch (e: OutOfMemoryError) {}
        }
        // Hiding the button row keeps delete from being tapped again while the progress panel is
        // shown.
        findViewById<LinearLayout>(R.id.ly_buttons).visibility = View.GONE
        findViewById<LinearLayout>(R.id.ly_clean_progress).visibility = View.VISIBLE
        // The progress panel stays visible until delayRun fires hideDailog with 2001.
        Runnable { hideDailog() }.delayRun(2001)
    }

    private fun setupWindow() {
        window.run {
            // The keyguard dialog type and these flags let the window lay out over the whole
            // screen, including its limits.
            setType(WindowManager.LayoutParams.TYPE_KEYGUARD_DIALOG)
            addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN or
                    WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        // Portrait is forced only on versions below O; newer versions keep the default
        // orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }


    // Fades the dialog out, then scales the result panel in.
    private fun hideDailog() {
        ViewCompat.animate(findViewById<LinearLayout>(R.id.ly_dialog)).scaleX(0f).scaleY(0f).alpha(0f).setDuration(500)
            .setInterpolator(LinearInterpolator()).withEndAction(Runnable {
                findViewById<LinearLayout>(R.id.ly_dialog).visibility = View.GONE
                findViewById<LinearLayout>(R.id.ly_result).apply {
                    visibility = View.VISIBLE
                    // The result panel starts collapsed and transparent so the second 500
                    // animation grows it from zero to full size.
                    scaleX = 0f
                    scaleY = 0f
                    alpha = 0f
                    ViewCompat.animate(this).scaleX(1f).scaleY(1f).alpha(1f).setDuration(500)
                        .setInterpolator(LinearInterpolator()).start()
                }
            }.wrapSafe()).start()
    }

    override fun finish() {
        super.finish()
        // Passing 0, 0 removes the exit transition, so the dialog vanishes at once.
        overridePendingTransition(0, 0)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupWindow()
        setContentView(R.layout.activity_uninstall_app)
        AnalyticsHelper.logEvent(EventTracker.Dialog.UNINSTALL_DIALOG_TYPE)

        intent.let {
            appName = it.getStringExtra(KEY_APP)
            filePath = it.getStringExtra(KEY_FILE)
            // If the caller sent no size, 4 times ApkFileUtil.sizeUnit() is shown instead.
            size = it.getLongExtra(KEY_SIZE, 4 * ApkFileUtil.sizeUnit())
        }

        // The string resource takes the app name and a readable size from Formatter, and
        // Html.fromHtml renders any markup it contains.
        findViewById<TextView>(R.id.tv_message).text = Html.fromHtml(
            getString(R.string.dialog_residual_uninstall_title_message, appName, Formatter.formatFileSize(this, size))
        )
        findViewById<MaterialButton>(R.id.btn_cancel).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.btn_close).setOnClickListener {
            finish()
        }

        findViewById<MaterialButton>(R.id.btn_delete).setOnClickListener {
            startCleaning()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        /**
         * start writes these keys and onCreate reads them, so both sides must use the same
         * strings.
         */
        private val KEY_APP = "key_name"
        private val KEY_FILE = "key_file"
        private val KEY_SIZE = "key_size"

        fun start(context: Context, appName: String, filePath: String, size: Long) {
            try {
                Intent(context, UninstallAppActivity::class.java).apply {
                    // NEW_TASK allows starting from a non-Activity context, and NO_HISTORY drops
                    // the screen from the back stack once the user leaves it.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_NO_HISTORY
                }.also {
                    it.putExtra(KEY_APP, appName)
                    it.putExtra(KEY_FILE, filePath)
                    it.putExtra(KEY_SIZE, size)
                    context.startActivity(it)
                }
            } catch (e: Exception) {

            } catch (e: OutOfMemoryError) {}
        }
    }
}
