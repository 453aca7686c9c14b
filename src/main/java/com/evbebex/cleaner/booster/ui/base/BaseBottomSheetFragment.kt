/*
 * Base for bottom sheets that get Dagger injection before attaching, expose injectors to child
 * fragments, and cache looked-up views by id until the view is destroyed.
 */
package com.evbebex.cleaner.booster.ui.base

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment(), HasAndroidInjector {

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so injected fields are set before lifecycle work
		// uses them.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var childFragmentInjector: DispatchingAndroidInjector<Fragment>

	override fun androidInjector(): AndroidInjector<Any> = androidInjector

	private val viewCache = mutableMapOf<Int, View>()

	open fun clearViews() {
		viewCache.clear()
	}

	open fun findCachedView(resId: Int): View? {
		// On a cache miss it searches the current view; a null view or unknown id returns null and
		// caches nothing.
		return viewCache[resId] ?: view?.findViewById<View?>(resId)?.also {
			viewCache[resId] = it
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		clearViews()
	}
}
