/*
 * Base for Dagger-injected activities, with overridable view hooks and Up-arrow handling.
 */
package com.evbebex.cleaner.booster.ui.base

import android.view.MenuItem
import android.view.View
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity : DaggerAppCompatActivity() {

    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun clearViews() {}

    /**
     * The default lookup is a plain findViewById, so null means the content has no such view.
     */
    open fun findCachedView(resId: Int): View? = findViewById(resId)

    // The toolbar's Up arrow goes back.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
