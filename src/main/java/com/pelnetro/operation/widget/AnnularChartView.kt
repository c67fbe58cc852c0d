/*
 * A view that draws a donut in the largest square centred in its bounds. setData and setNoData
 * store the state and redraw. onDraw sizes the stroke from that square, then draws one arc for
 * each count, clockwise from twelve o'clock, each in proportion to the total. With no data, or a
 * total of zero or less, it draws a full grey ring.
 */
package com.pelnetro.operation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Donut chart: one ring segment per count, in the colours of the brand list beside it (repeating
 * every five); a grey ring when there is no data.
 */
class AnnularChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val colors = intArrayOf(0xFF4287FF.toInt(), 0xFFFAB26A.toInt(), 0xFF22AC38.toInt(), 0xFF74D1B1.toInt(), 0xFFC38AFC.toInt())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private var data = LongArray(0)
    private var noData = false

    fun setNoData(noData: Boolean) {
        this.noData = noData
        invalidate()
    }

    fun setData(data: LongArray) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Example: a 400×300 view gives size 300, a stroke of 50 and an inset of 25. The ring box
        // then runs from x 75 to 325 and y 25 to 275. A stroke is drawn centred on its path, so
        // the inset keeps the ring's outer edge inside the square.
        val size = minOf(width, height).toFloat()
        paint.strokeWidth = size / 6
        val inset = paint.strokeWidth / 2
        val ring = RectF((width - size) / 2 + inset, (height - size) / 2 + inset,
                (width + size) / 2 - inset, (height + size) / 2 - inset)
        // Summing as Long and converting once keeps large counts from overflowing an Int.
        val total = data.sum().toFloat()
        if (noData || total <= 0f) {
            paint.color = Color.LTGRAY
            canvas.drawArc(ring, 0f, 360f, false, paint)
            return
        }
        // -90 degrees is twelve o'clock, because Canvas angles start at three o'clock.
        var start = -90f
        data.forEachIndexed { i, count ->
            val sweep = 360f * count / total
            // The sixth count takes the first colour again.
            paint.color = colors[i % colors.size]
            canvas.drawArc(ring, start, sweep, false, paint)
            start += sweep
        }
    }
}
