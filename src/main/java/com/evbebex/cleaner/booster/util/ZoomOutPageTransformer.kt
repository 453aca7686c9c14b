package com.evbebex.cleaner.booster.util

import android.view.View
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import kotlin.math.max

/**
 * Pages shrink and fade as they slide away from the centre.
 */
class ZoomOutPageTransformer : ViewPager.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        val scale = max(MIN_SCALE, 1 - abs(position))
        page.scaleX = scale
        page.scaleY = scale
        page.alpha = if (abs(position) > 1) 0f else MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
    }

    private companion object {
        const val MIN_SCALE = 0.85f
        const val MIN_ALPHA = 0.5f
    }
}
