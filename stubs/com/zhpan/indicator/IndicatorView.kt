// Stand-in for the page indicator view of the zhpan viewpagerindicator library (not served by the registry): a
// row of slides, one per page of the ViewPager2 it is set up with, the current one drawn wider in the checked colour.
package com.zhpan.indicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * This view has no onMeasure of its own, so it sizes as a plain View does and wrap_content fills
 * the space offered. The library's view measures itself to fit its slides.
 */
class IndicatorView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var normalColor = 0xFF9E9E9E.toInt()
    private var checkedColor = 0xFF3949AB.toInt()
    private var normalWidth = 8f
    private var checkedWidth = 16f
    private var sliderHeight = 8f
    private var pageCount = 0
    private var currentPage = 0

    fun setSliderColor(normal: Int, checked: Int) { normalColor = normal; checkedColor = checked; invalidate() }

    fun setSliderWidth(normal: Float, checked: Float) { normalWidth = normal; checkedWidth = checked; invalidate() }

    fun setSliderHeight(height: Float) { sliderHeight = height; invalidate() }

    /** The slide animation mode: this stand-in moves without animation. */
    fun setSlideMode(mode: Int) {}

    /** The slide shape: this stand-in draws rounded rectangles. */
    fun setIndicatorStyle(style: Int) {}

    fun setupWithViewPager(pager: ViewPager2) {
        pageCount = pager.adapter?.itemCount ?: 0
        currentPage = pager.currentItem
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) { currentPage = position; invalidate() }
        })
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        var x = 0f
        for (page in 0 until pageCount) {
            val width = if (page == currentPage) checkedWidth else normalWidth
            paint.color = if (page == currentPage) checkedColor else normalColor
            canvas.drawRoundRect(RectF(x, 0f, x + width, sliderHeight), sliderHeight / 2, sliderHeight / 2, paint)
            x += width + normalWidth
        }
    }
}
