/*
 * Draws a 270-degree stroked arc, then on each frame turns its start by 10 degrees and asks for
 * the next frame.
 */
package com.sydedex.utils.loadingBox

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.sydedex.R

/** A plain spinning wheel: an arc that turns while the view is shown. */
class ProgressWheel(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 3 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.wheel)
    }
    private val bounds = RectF()
    private var angle = 0f

    override fun onDraw(canvas: Canvas) {
        // The half-stroke inset keeps the line inside the view: a 3 dp stroke at density 2 is 6
        // px, so the inset is 3 px.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        canvas.drawArc(bounds, angle, 270f, false, paint)
        // Stepping by 10 modulo 360 keeps the angle between 0 and 350.
        angle = (angle + 10f) % 360f
        postInvalidateOnAnimation()
    }
}
