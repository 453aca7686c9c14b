/*
 * Base activity that hosts fragments in R.id.container, adding or replacing them under each
 * fragment's tag, and caches looked-up views by id.
 */
package com.evbebex.cleaner.booster.ui.base

import android.os.Bundle
import android.view.View
import com.evbebex.cleaner.booster.R

abstract class ContainerActivity : BaseActivity() {

    protected fun addFragment(fragment: BaseFragment?) {
        fragment ?: return
        // A fragment already registered under the same tag is left in place, so repeated calls add
        // it only once.
        if (supportFragmentManager.findFragmentByTag(fragment.fragmentTag()) != null) {
            //fragment already added
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, fragment, fragment.fragmentTag())
        transaction.commit()
    }

    protected fun replaceFragment(fragment: BaseFragment?) {
        fragment ?: return
        val transaction = supportFragmentManager.beginTransaction()
        // Replace removes the container's current fragments first and does no tag check.
        transaction.replace(R.id.container, fragment, fragment.fragmentTag())
        transaction.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        // initViews runs after setContentView, so subclasses can find views and add fragments
        // there.
        initViews()
    }

    open fun initViews() {

    }

    private val viewCache = mutableMapOf<Int, View>()

    override fun clearViews() {
        viewCache.clear()
    }

    override fun findCachedView(resId: Int): View? {
        return viewCache[resId] ?: findViewById<View?>(resId)?.also {
            viewCache[resId] = it
        }
    }

}
