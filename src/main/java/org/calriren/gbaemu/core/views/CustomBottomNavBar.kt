/*
 * Draws a bottom navigation bar whose filled background has a curved bump rising at the horizontal
 * centre. onSizeChanged rebuilds one Path from the new size, and onDraw fills that path with the
 * paint set up in init. The path is empty until the first size change. The standard background is
 * made transparent so only the path shows.
 */
package org.calriren.gbaemu.core.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import app.res.ColorIds
import app.res.DimenIds
import com.google.android.material.bottomnavigation.BottomNavigationView

class CustomBottomNavBar(context: Context, attrs: AttributeSet) : BottomNavigationView(context, attrs) {
    private var path = Path()
    private var paint = Paint()

    private var leftShoulder = PointF()
    private var notchCenter = PointF()
    private var notchAnchor = PointF()
    private var rightShoulder = PointF()
    private var leftControl = PointF()
    private var leftNotchControl = PointF()
    private var rightNotchControl = PointF()
    private var rightControl = PointF()

    private var viewWidth = 0f
    private var viewHeight = 0f
    private var notchRadius = 0f

    init {
        // FILL_AND_STROKE fills the closed outline instead of only tracing it.
        paint.style = Paint.Style.FILL_AND_STROKE
        paint.color = context.getColor(ColorIds.colorIdB)
        setBackgroundColor(Color.TRANSPARENT)
        // Width and height are still 0 while the view is being constructed; the real values arrive
        // in onSizeChanged.
        viewWidth = width.toFloat()
        viewHeight = height.toFloat()
        notchRadius = resources.getDimension(DimenIds.dimenIdA)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        canvas.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        viewWidth = width.toFloat()
        viewHeight = height.toFloat()

        // Outline whose top edge rises into a curved notch at the horizontal centre
        val start = PointF(0f, notchRadius)

        // Example with notchRadius 30 and width 400: the shoulders sit at x 130 and 270 on the
        // line y 30, and the centre point is at (200, 0).
        leftShoulder.set(viewWidth / 2f - notchRadius * 2f - notchRadius / 3f, start.y)
        notchCenter.set(viewWidth / 2f, 0f)
        // notchAnchor becomes the same PointF object as notchCenter, so the right curve is
        // measured from the centre point.
        notchAnchor = notchCenter
        rightShoulder.set(viewWidth / 2f + notchRadius * 2f + notchRadius / 3f, start.y)
        // With the numbers above, the left curve uses controls (180, 30) and (170, 0), and the
        // right curve mirrors them at (230, 0) and (220, 30), giving a smooth, symmetric hump.
        leftControl.set(leftShoulder.x + notchRadius + (notchRadius / 3f) * 2f, leftShoulder.y)
        leftNotchControl.set(notchCenter.x - notchRadius * 2f + notchRadius, notchCenter.y)
        rightNotchControl.set(notchAnchor.x + notchRadius * 2f - notchRadius, notchAnchor.y)
        rightControl.set(rightShoulder.x - (notchRadius + (notchRadius / 3f) * 2f), rightShoulder.y)

        // Clears the outline built for the previous size so the old and new shapes don't both get
        // drawn.
        path.reset()

        path.moveTo(start.x, start.y)
        path.lineTo(leftShoulder.x, leftShoulder.y)
        path.cubicTo(
            leftControl.x,
            leftControl.y,
            leftNotchControl.x,
            leftNotchControl.y,
            notchCenter.x,
            notchCenter.y
        )
        path.cubicTo(
            rightNotchControl.x,
            rightNotchControl.y,
            rightControl.x,
            rightControl.y,
            rightShoulder.x,
            rightShoulder.y
        )
        // After the right shoulder the outline runs along the top level to the right edge, then
        // down, across the bottom, and closes back at the start.
        path.lineTo(viewWidth, start.y)
        path.lineTo(viewWidth, viewHeight)
        path.lineTo(0f, viewHeight)
        path.close()
    }
}
