package com.evbebex.cleaner.booster.ui.base

import android.view.View
import dagger.android.support.DaggerAppCompatActivity

abstract class BaseActivity : DaggerAppCompatActivity() {

    open fun clearViews() {}

    open fun findCachedView(resId: Int): View? = findViewById(resId)
}
