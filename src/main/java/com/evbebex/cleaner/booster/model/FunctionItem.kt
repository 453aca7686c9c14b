package com.evbebex.cleaner.booster.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/**
 * One feature on the home grid; type tells which screen it opens.
 */
data class FunctionItem(val type: Int, val title: String, @DrawableRes val icon: Int, @ColorInt val color: Int)
