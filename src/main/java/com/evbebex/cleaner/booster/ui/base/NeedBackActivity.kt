/*
 * Base activity whose back press first offers visible BackPressHandler fragments a chance to
 * consume it, then optionally opens the main screen before finishing.
 */
package com.evbebex.cleaner.booster.ui.base

import android.os.Bundle
import android.view.View
import com.evbebex.cleaner.booster.ui.MainActivity

abstract class NeedBackActivity : BaseActivity() {

	private var backToMain = false
	
	override fun onBackPressed() {
		val fragmentList = supportFragmentManager.fragments
		fragmentList.forEach { fragment ->
			if (fragment != null && fragment.isVisible) {
				// The first visible handler returning true stops the search and leaves the
				// activity open.
				if (fragment is BackPressHandler && fragment.consumeBack()) {
					return
				}
			}
		}

		if (backToMain) {
			MainActivity.start(this, false)
		}
		finish()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// A missing intent or extra leaves backToMain false.
		backToMain = intent?.getBooleanExtra("date", false)?:false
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
