package com.pelnetro.ui_library.autoflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children left to right in rows, starting a new row when the next child does not fit.
 * The children come from a FlowAdapter; a tap on one reports its current index.
 */
public class AutoFlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    private OnItemClickListener listener;
    private FlowAdapter<?> adapter;
    private int rowsWidth;

    public AutoFlowLayout(Context context) {
        super(context);
    }

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public FlowAdapter<?> getAdapter() {
        return adapter;
    }

    /**
     * Replaces the children with the adapter's views.
     */
    public void setAdapter(FlowAdapter<?> adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(i);
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(indexOfChild(v), v);
                }
            });
            addView(view);
        }
    }

    public void deleteView(int start, int count) {
        removeViews(start, count);
    }

    public void clearViews() {
        removeAllViews();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int height = placeChildren(maxWidth, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(rowsWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placeChildren(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the rows; lays the children out when layout is true. Returns the rows' total height
     * and leaves the widest row's width in rowsWidth.
     */
    private int placeChildren(int maxWidth, boolean layout) {
        rowsWidth = 0;
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x;
                int top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            x += w;
            rowsWidth = Math.max(rowsWidth, x);
            rowHeight = Math.max(rowHeight, h);
        }
        return y + rowHeight;
    }
}
