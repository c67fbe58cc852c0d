package com.pelnetro.operation.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring chart of the statistics screen: each positive value is an arc of its share of the total,
 * coloured in order like the legend rows beside it (StatisticsBrandAdapter's palette).
 */
class AnnularChartView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val colors = intArrayOf(0xFF4287FF.toInt(), 0xFFFAB26A.toInt(), 0xFF22AC38.toInt(), 0xFF74D1B1.toInt(), 0xFFC38AFC.toInt())
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val ring = RectF()
    private var data = LongArray(0)

    fun setData(data: LongArray) {
        this.data = data
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = data.filter { it > 0 }.sum()
        val w = width - paddingLeft - paddingRight
        val h = height - paddingTop - paddingBottom
        if (total == 0L || w <= 0 || h <= 0) return
        val size = Math.min(w, h).toFloat()
        paint.strokeWidth = size / 6
        val left = paddingLeft + (w - size + paint.strokeWidth) / 2
        val top = paddingTop + (h - size + paint.strokeWidth) / 2
        ring.set(left, top, left + size - paint.strokeWidth, top + size - paint.strokeWidth)
        var start = -90f
        var slot = 0
        for (value in data) {
            if (value <= 0) continue
            val sweep = 360f * value / total
            paint.color = colors[slot++ % colors.size]
            canvas.drawArc(ring, start, sweep, false, paint)
            start += sweep
        }
    }
}
