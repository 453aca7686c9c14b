/*
 * Reports the physical screen size in pixels from the system resources, with no Context needed;
 * both values are read again on each call rather than kept.
 */
package com.evbebex.commonutil

import android.content.res.Resources

/**
 * Size of the screen in pixels.
 */
object DisplayUtils {

    fun screenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    fun screenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
