/*
 * Turns single taps on a RecyclerView into item clicks. Every touch event the RecyclerView sees is
 * passed to a GestureDetector. When the detector recognises a single tap, it finds the row under
 * the finger and calls onItemClick with that row's view and adapter position. The listener never
 * claims the touch stream, so scrolling and the rows' own touch handling go on as usual.
 */
package com.pelnetro.operation.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reports a tap on a row of the RecyclerView, with the row's view and adapter position.
 */
public abstract class OnRecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;

    public OnRecyclerItemClickListener(final RecyclerView recyclerView) {
        // The detector is built once for each RecyclerView, and its tap callback reads that
        // RecyclerView's children.
        gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A tap on empty space between or below rows finds no child and reports nothing.
                if (child != null) {
                    // The position can be RecyclerView.NO_POSITION when the row is being removed
                    // or the adapter has changed since the last layout.
                    onItemClick(child, recyclerView.getChildAdapterPosition(child));
                }
                return true;
            }
        });
    }

    public abstract void onItemClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // The detector sees every event in the stream, so it can tell a tap from a scroll.
        gestureDetector.onTouchEvent(e);
        // Returning false leaves the events with the RecyclerView and its rows, which is why the
        // empty onTouchEvent below is never needed.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
