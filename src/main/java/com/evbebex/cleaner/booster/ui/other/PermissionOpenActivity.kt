/*
 * An AppCompatActivity with a static layout. A tap on the guide view finishes it, and start can
 * launch it from any context.
 */
package com.evbebex.cleaner.booster.ui.other

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.evbebex.cleaner.booster.R

/**
 * A see-through guide over the system's usage-access screen: it names the switch to turn on and
 * closes at a tap.
 */
class PermissionOpenActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_permission_open)
        findViewById<View>(R.id.ly_guide).setOnClickListener { finish() }
    }

    companion object {
        fun start(context: Context?) {
            // A null context does nothing.
            context ?: return
            val intent = Intent(context, PermissionOpenActivity::class.java)
            // Only a non-activity context needs NEW_TASK; an activity's own task is used
            // otherwise.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
