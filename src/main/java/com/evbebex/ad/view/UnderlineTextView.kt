/*
 * Text view that underlines and antialiases its text as soon as it is built, with overloaded
 * constructors so it works from code or XML layouts.
 */
package com.evbebex.ad.view

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.JvmOverloads

class UnderlineTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle){

    init {
        applyUnderline()
    }

    private fun applyUnderline() {
        try {
            paint.isAntiAlias = true
            // OR-ing the flag keeps any paint flags already set rather than replacing them.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
