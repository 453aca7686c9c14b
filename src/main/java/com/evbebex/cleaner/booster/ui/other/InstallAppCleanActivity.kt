/*
 * Offers to delete one package's leftover file named in the start intent. start packs the app
 * name, path and size into extras. onCreate builds the message from them and deletes the file when
 * the delete button is pressed. Every exit passes through finish, which stores the don't-ask box
 * into CleanerSettings.
 */
package com.evbebex.cleaner.booster.ui.other

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast
import com.evbebex.cleaner.booster.R
import com.evbebex.cleaner.booster.setting.CleanerSettings
import com.evbebex.cleaner.booster.ui.base.BaseActivity
import java.io.File

/**
 * After an install: offers to delete the installer APK left on storage. "Don't ask" stops the
 * offer for 3 days.
 */
class InstallAppCleanActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_install_app_clean)
        // With no path, the screen closes at once. finish then stores false, since the box was
        // never checked.
        val file = File(intent.getStringExtra(KEY_FILE) ?: return finish())
        findViewById<TextView>(R.id.tv_message).text = getString(
            R.string.install_clean_message, intent.getStringExtra(KEY_APP),
            file.name, Formatter.formatFileSize(this, intent.getLongExtra(KEY_SIZE, 0L))
        )
        findViewById<View>(R.id.btn_cancel).setOnClickListener { finish() }
        findViewById<View>(R.id.btn_delete).setOnClickListener {
            // The toast shows only when delete succeeds; the screen closes either way.
            if (file.delete()) {
                Toast.makeText(this, R.string.install_clean_done, Toast.LENGTH_SHORT).show()
            }
            finish()
        }
    }

    override fun finish() {
        // The ?. and == true make a missing or unchecked box store false.
        CleanerSettings.isNotAskForInstallClean = findViewById<CheckBox>(R.id.cb_not_ask)?.isChecked == true
        super.finish()
    }

    companion object {
        private const val KEY_APP = "key_name"
        private const val KEY_FILE = "key_file"
        private const val KEY_SIZE = "key_size"

        /**
         * size is a byte count, as formatFileSize reads it.
         */
        fun start(context: Context, appName: String, filePath: String, size: Long) {
            // NEW_TASK lets callers without an activity start it. NO_HISTORY drops it from the
            // back stack once the user leaves.
            context.startActivity(
                Intent(context, InstallAppCleanActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .putExtra(KEY_APP, appName).putExtra(KEY_FILE, filePath).putExtra(KEY_SIZE, size)
            )
        }
    }
}
