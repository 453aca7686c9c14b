package com.evbebex.cleaner.booster.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The sky behind the boost's rocket; the layout gives its colour and the scan fades it out.
 */
class RocketSkyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
