// Stand-in for MPAndroidChart LineChart (not served): draws its lines, axes, labels and legend; tap picks the nearest value, drag pans when zoomed.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class LineChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT), axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp = getResources().getDisplayMetrics().density;
    private final ScaleGestureDetector scaleDetector;
    private LineData data;
    private String noDataText = "No chart data available.";
    private boolean drawGridBackground, touchEnabled = true, dragEnabled = true, scaleEnabled = true;
    private float frictionCoef = 0.9f, extraLeftOffset, scaleX = 1f, panX, phaseX = 1f, downX, lastX;
    private float xMin, xMax, yMin, yMax, left, top, right, bottom;
    private OnChartValueSelectedListener selectionListener;
    private IMarker marker;
    private Highlight highlight;
    private Entry highlighted;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                if (!scaleEnabled) return false;
                scaleX = Math.max(1f, scaleX * d.getScaleFactor());
                clampPan();
                invalidate();
                return true;
            }
        });
    }

    public Description getDescription() { return description; }
    public Legend getLegend() { return legend; }
    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public LineData getData() { return data; }
    public void setNoDataText(String text) { noDataText = text; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }
    public void setTouchEnabled(boolean enabled) { touchEnabled = enabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    /**
     * Both setters are ignored, so pinch always behaves the same and a drag never moves the
     * highlight, unlike the library, where they switch pinch zoom and highlight-per-drag.
     */
    public void setPinchZoom(boolean enabled) { }
    public void setHighlightPerDragEnabled(boolean enabled) { }
    public float getDragDecelerationFrictionCoef() { return frictionCoef; }
    /**
     * The coefficient is clamped and stored, but no fling uses it here: panning stops when the
     * finger lifts, whereas the library decelerates with it.
     */
    public void setDragDecelerationFrictionCoef(float coef) { frictionCoef = Math.max(0f, Math.min(0.999f, coef)); }
    public void setExtraLeftOffset(float offset) { extraLeftOffset = offset * dp; }
    public OnChartValueSelectedListener getOnChartValueSelectedListener() { return selectionListener; }
    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) { selectionListener = l; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        if (data == null || data.getEntryCount() == 0) return;
        xMin = xAxis.getAxisMinimum(data.getXMin());
        xMax = xAxis.getAxisMaximum(data.getXMax());
        // Every data set is scaled against the left axis's range, and the right axis only relabels
        // that range, whereas the library places each set on the axis it depends on.
        yMin = axisLeft.getAxisMinimum(data.getYMin());
        yMax = axisLeft.getAxisMaximum(data.getYMax());
        if (xMax <= xMin) xMax = xMin + 1f;
        if (yMax <= yMin) yMax = yMin + 1f;
        clampPan();
        invalidate();
    }

    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * Only scaleX is used: scaleY and the centre point are ignored, and the pan offset is just
     * clamped again. The library zooms around (x, y) on both axes.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        this.scaleX = Math.max(1f, this.scaleX * scaleX);
        clampPan();
        invalidate();
    }

    public float getXChartMin() { return xMin; }
    public float getXChartMax() { return xMax; }
    public float getYChartMin() { return yMin; }
    public float getYChartMax() { return yMax; }
    public float getLowestVisibleX() { return xMin + panX; }
    public float getHighestVisibleX() { return getLowestVisibleX() + (xMax - xMin) / scaleX; }

    private void clampPan() {
        panX = Math.max(0f, Math.min(panX, (xMax - xMin) - (xMax - xMin) / scaleX));
    }

    private float px(float x) {
        return left + (x - getLowestVisibleX()) / (getHighestVisibleX() - getLowestVisibleX()) * (right - left);
    }

    private float py(float y, float lo, float hi) {
        return bottom - (y - lo) / (hi - lo) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextSize(12 * dp);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float pad = 10 * dp, labelH = xAxis.getTextSize() + xAxis.getYOffset();
        paint.setTextSize(axisLeft.getTextSize());
        left = pad + extraLeftOffset + (axisLeft.isEnabled() ? paint.measureText(axisLeft.getFormattedLabel(yMax)) + axisLeft.getXOffset() : 0);
        right = getWidth() - pad - (axisRight.isEnabled() ? paint.measureText(axisRight.getFormattedLabel(axisRight.getAxisMaximum(yMax))) + axisRight.getXOffset() : 0);
        top = pad + (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.TOP ? labelH : 0);
        bottom = getHeight() - pad - (xAxis.isEnabled() && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? labelH : 0)
                - (legend.isEnabled() && !legend.isDrawInsideEnabled() ? legend.getTextSize() * 2 : 0);
        if (drawGridBackground) {
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, yMin, yMax, left - axisLeft.getXOffset(), Paint.Align.RIGHT, left);
        drawYAxis(canvas, axisRight, axisRight.getAxisMinimum(yMin), axisRight.getAxisMaximum(yMax), right + axisRight.getXOffset(), Paint.Align.LEFT, right);
        drawXAxis(canvas);
        canvas.save();
        canvas.clipRect(left - 10 * dp, top - 10 * dp, right + 10 * dp, bottom + 10 * dp);
        for (LineDataSet set : data.getDataSets()) drawLine(canvas, set);
        canvas.restore();
        drawLegend(canvas);
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset(), getHeight() - description.getYOffset(), paint);
        }
        if (highlight != null && marker != null) {
            marker.refreshContent(highlighted, highlight);
            marker.draw(canvas, px(highlighted.getX()), py(highlighted.getY(), yMin, yMax));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lo, float hi, float textX, Paint.Align align, float lineX) {
        if (!axis.isEnabled()) return;
        if (hi <= lo) hi = lo + 1f;
        float step = niceStep((hi - lo) / 5f, axis.getGranularity());
        paint.setTextSize(axis.getTextSize());
        paint.setTextAlign(align);
        for (float v = (float) Math.ceil(lo / step) * step; v <= hi + step / 1000f; v += step) {
            float y = py(v, lo, hi);
            if (axis.isDrawGridLinesEnabled() || (axis.isDrawZeroLineEnabled() && v == 0f)) {
                paint.setColor(axis.getGridColor());
                canvas.drawLine(left, y, right, y, paint);
            }
            paint.setColor(axis.getTextColor());
            canvas.drawText(axis.getFormattedLabel(v), textX, y + axis.getTextSize() / 3f + axis.getYOffset() - 5 * dp, paint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(lineX, top, lineX, bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) return;
        float lo = getLowestVisibleX(), hi = getHighestVisibleX(), step = niceStep((hi - lo) / 6f, xAxis.getGranularity());
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float textY = atBottom ? bottom + xAxis.getYOffset() + xAxis.getTextSize() : top - xAxis.getYOffset();
        paint.setTextSize(xAxis.getTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        for (float v = (float) Math.ceil(lo / step) * step; v <= hi + step / 1000f; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(xAxis.getGridColor());
                canvas.drawLine(x, top, x, bottom, paint);
            }
            paint.setColor(xAxis.getTextColor());
            canvas.drawText(xAxis.getFormattedLabel(v), x, textY, paint);
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, atBottom ? bottom : top, right, atBottom ? bottom : top, paint);
        }
    }

    private static float niceStep(float rough, float granularity) {
        if (rough <= 0f) return Math.max(granularity, 1f);
        float mag = (float) Math.pow(10, Math.floor(Math.log10(rough)));
        float n = rough / mag;
        float step = (n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10) * mag;
        return Math.max(step, granularity);
    }

    private void drawLine(Canvas canvas, LineDataSet set) {
        int count = (int) Math.ceil(set.getEntryCount() * phaseX);
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY(), yMin, yMax);
            if (i == 0) {
                path.moveTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.CUBIC_BEZIER) {
                Entry p = set.getEntryForIndex(i - 1);
                float midX = (px(p.getX()) + x) / 2f;
                path.cubicTo(midX, py(p.getY(), yMin, yMax), midX, y, x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0f);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(set.getValueTextSize() * dp);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float x = px(e.getX()), y = py(e.getY(), yMin, yMax), r = set.getCircleRadius() * dp;
            if (set.isDrawCirclesEnabled()) {
                paint.setColor(set.getCircleColor());
                canvas.drawCircle(x, y, r, paint);
                if (set.isDrawCircleHoleEnabled()) {
                    paint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, r / 2f, paint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                paint.setColor(set.getValueTextColor());
                canvas.drawText(valueText(e.getY()), x, y - r - 2 * dp, paint);
            }
        }
    }

    /**
     * Values always show one decimal in the default locale, e.g. 2.25 as 2.3, whereas the library
     * formats them with the data set's value formatter.
     */
    private static String valueText(float v) {
        return String.format("%.1f", v);
    }

    private void drawLegend(Canvas canvas) {
        if (!legend.isEnabled()) return;
        float x = 10 * dp, y = getHeight() - legend.getTextSize() / 2f - legend.getYOffset(), size = legend.getTextSize();
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor());
            paint.setStrokeWidth(3 * dp);
            canvas.drawLine(x, y - size / 3f, x + size, y - size / 3f, paint);
            paint.setStrokeWidth(0f);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x + size * 1.5f, y, paint);
            x += size * 3f + paint.measureText(set.getLabel());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!touchEnabled || data == null) return false;
        scaleDetector.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragEnabled && ev.getPointerCount() == 1 && right > left) {
                    panX -= (ev.getX() - lastX) / (right - left) * (getHighestVisibleX() - getLowestVisibleX());
                    clampPan();
                    invalidate();
                }
                lastX = ev.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (Math.abs(ev.getX() - downX) < 8 * dp) pick(ev.getX(), ev.getY());
                break;
        }
        return true;
    }

    private void pick(float x, float y) {
        highlight = null;
        // Only entries within 48dp of the tap, measured as pixel distance on both axes, can be
        // picked. The library picks by the closest x value within a 500dp default highlight
        // distance, and tapping the highlighted point again clears it, which does not happen here.
        float best = 48 * dp;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            LineDataSet set = data.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) continue;
            for (Entry e : set.getValues()) {
                float d = (float) Math.hypot(px(e.getX()) - x, py(e.getY(), yMin, yMax) - y);
                if (d < best) {
                    best = d;
                    highlighted = e;
                    highlight = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        if (selectionListener != null) {
            if (highlight != null) selectionListener.onValueSelected(highlighted, highlight);
            else selectionListener.onNothingSelected();
        }
        invalidate();
    }
}
