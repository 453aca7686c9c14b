/*
 * Converts dp to pixels with the system-wide display density, so no Context is needed. Adding 0.5
 * before truncating rounds positive values: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
 */
package com.evbebex.commonutil

import android.content.res.Resources

object DensityUtils {

    /**
     * dp to pixels at the screen's density, rounded.
     */
    fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}
