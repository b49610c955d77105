/*
 * A ViewFlipper whose pages come from a list through a factory; it can flip automatically and
 * paints a page counter over the pages.
 */
package com.MIRIVO.sph.widget.banner

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.widget.ViewFlipper

class BannerView<T>(context: Context, attrs: AttributeSet?) : ViewFlipper(context, attrs) {
    private val indicatorPaint = Paint().apply { textSize = 32f }

    fun setPages(items: List<T>, factory: (Context, T) -> View) {
        // Clears the old pages, so each call replaces them rather than appending.
        removeAllViews()
        items.forEach { addView(factory(context, it)) }
    }

    fun setAutoLoop(loop: Boolean) = if (loop) startFlipping() else stopFlipping()

    fun setIndicatorVisible(visible: Boolean) = indicatorPaint.setAlpha(if (visible) 255 else 0)

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // displayedChild counts from zero, so the third of five pages shows "3/5", drawn 16px in
        // from the left and bottom edges.
        canvas.drawText("${displayedChild + 1}/$childCount", 16f, height - 16f, indicatorPaint)
    }
}
