/*
 * Base for Dagger-injected fragments. Each subclass names its layout in layoutId, which
 * onCreateView inflates, and may override the view and behaviour hooks.
 */
package com.evbebex.cleaner.booster.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import dagger.android.support.DaggerFragment

abstract class BaseFragment : DaggerFragment() {

    abstract val layoutId: Int

    /**
     * The host activity, or null while the fragment is not attached.
     */
    val attachedActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutId, container, false)
    }

    /**
     * Returns the class's simple name, for example "BoostMainFragment", for use as a tag.
     */
    fun fragmentTag(): String = javaClass.simpleName

    open fun clearViews() {}

    /**
     * Returns null before the view is created, after it is destroyed, and for an id the view does
     * not contain.
     */
    open fun getCachedView(id: Int): View? = view?.findViewById(id)

    // Hooks a screen may turn on; false unless overridden.
    open fun isBackPressEnabled(): Boolean = false

    open fun shouldAnimateEntrance(): Boolean = false

    open fun shouldShowAd(): Boolean = false
}
