// Stand-in for Android-PickerView WheelView (not served): shows the selected item between its neighbours; a swipe or a tap above/below moves the selection, and pick(index) does what the user's scroll does.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.listener.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private List<String> items = new ArrayList<>();
    private int current;
    private boolean cyclic;
    private String label = "";
    private OnItemSelectedListener listener;
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = paint.getTextSize() * 2.2f;
    }

    /**
     * Takes display strings directly, whereas the library's wheel reads its items from an adapter
     * set with setAdapter.
     */
    public void setItems(List<String> items) {
        this.items = items;
        current = Math.max(0, Math.min(current, items.size() - 1));
        invalidate();
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        current = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * pick fires the listener, as a finished scroll does in the library, while setCurrentItem
     * never does. In cyclic mode the index wraps: 12 on 12 items becomes 0.
     */
    public void pick(int index) {
        int n = items.size();
        if (n == 0) return;
        setCurrentItem(cyclic ? ((index % n) + n) % n : index);
        if (listener != null) listener.onItemSelected(current);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float w = 0;
        for (String s : items) w = Math.max(w, paint.measureText(s + label));
        setMeasuredDimension(resolveSize((int) (w + itemHeight), widthMeasureSpec), resolveSize((int) (itemHeight * 5), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, cx = getWidth() / 2f;
        int n = items.size();
        for (int d = -2; d <= 2 && n > 0; d++) {
            int i = current + d;
            if (cyclic) i = ((i % n) + n) % n;
            if (i < 0 || i >= n) continue;
            paint.setColor(d == 0 ? Color.BLACK : Color.LTGRAY);
            paint.setFakeBoldText(d == 0);
            canvas.drawText(items.get(i) + (d == 0 ? label : ""), cx, cy + d * itemHeight + paint.getTextSize() / 3f, paint);
        }
        paint.setColor(Color.GRAY);
        canvas.drawLine(0, cy - itemHeight / 2f, getWidth(), cy - itemHeight / 2f, paint);
        canvas.drawLine(0, cy + itemHeight / 2f, getWidth(), cy + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // There is no fling or animation. On release, a drag moves by its length rounded to whole
        // items, so an upward drag of 2.6 items advances 3. A tap above or below the centre band
        // moves one item. The library scrolls smoothly with inertia.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            int steps = Math.abs(dy) > itemHeight / 2f ? -Math.round(dy / itemHeight)
                    : ev.getY() < getHeight() / 2f - itemHeight / 2f ? -1 : ev.getY() > getHeight() / 2f + itemHeight / 2f ? 1 : 0;
            if (steps != 0) pick(current + steps);
        }
        return true;
    }
}
