/*
 * Draws an endless ripple with no animation state of its own: every frame derives a phase from the
 * uptime clock, paints three white stroked rings whose radius grows and alpha falls with that
 * phase, and then asks for the next frame while the view is on screen. Because the clock alone
 * drives the rings, any redraw picks up the ripple at the right point.
 */
package com.evbebex.cleaner.booster.views.rippleView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Plain ripple view in place of the ShapeRipple library (not served): three rings grow from the
 * centre and fade, over and over, while the view is shown.
 */
class ShapeRipple @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    /**
     * Allocated once and shared by all three rings; onDraw only changes its alpha, so each ring
     * overwrites the value the ring before it left.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4f
        color = Color.WHITE
    }

    override fun onDraw(canvas: Canvas) {
        // The phase runs from 0 to just under 1 over each 1500 ms cycle; for example, an uptime of
        // 2250 ms gives 750 / 1500 = 0.5.
        val phase = (SystemClock.uptimeMillis() % 1500L) / 1500f
        for (i in 0 until 3) {
            // The rings are a third of a cycle apart and wrap at 1, so a phase of 0.5 gives them f
            // = 0.5, 0.833 and 0.167.
            val f = (phase + i / 3f) % 1f
            // Alpha falls linearly as a ring grows: f 0.5 gives 127, and f close to 1 gives almost
            // 0 just before the ring starts again at radius 0.
            paint.alpha = ((1 - f) * 255).toInt()
            // The radius reaches at most half the shorter side, so the largest ring just touches
            // the nearer pair of edges.
            canvas.drawCircle(width / 2f, height / 2f, minOf(width, height) / 2f * f, paint)
        }
        // The next frame is scheduled only while the view is shown, so the loop stops when the
        // view is hidden, and a later draw starts it again.
        if (isShown) postInvalidateOnAnimation()
    }
}
