// Stand-in for SmartRefreshLayout 1.1 (not served): holds its content; pull down past the top refreshes, pull up past the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private View content, header, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing, loading, noMoreData;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) content = getChildAt(0);
    }

    public SmartRefreshLayout setRefreshHeader(RefreshHeader refreshHeader) {
        header = place(header, refreshHeader.getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, refreshing);
        return this;
    }

    public SmartRefreshLayout setRefreshFooter(RefreshFooter refreshFooter) {
        footer = place(footer, refreshFooter.getView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, loading);
        return this;
    }

    private View place(View old, View view, int gravity, boolean shown) {
        if (old != null) removeView(old);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        view.setVisibility(shown ? VISIBLE : GONE);
        return view;
    }

    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public boolean autoRefresh() {
        if (refreshing || loading) return false;
        setRefreshing(true);
        post(() -> {
            if (refreshing && refreshListener != null) refreshListener.onRefresh(this);
            else if (refreshing) finishRefresh();
        });
        return true;
    }

    public boolean autoLoadMore() {
        if (refreshing || loading || noMoreData || loadMoreListener == null) return false;
        setLoading(true);
        post(() -> {
            if (loading) loadMoreListener.onLoadMore(this);
        });
        return true;
    }

    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    /**
     * The success flag is ignored and the header is only hidden, while the library hands it on to
     * the header so it can show how the refresh ended.
     */
    public SmartRefreshLayout finishRefresh(boolean success) {
        setRefreshing(false);
        noMoreData = false;
        return this;
    }

    public SmartRefreshLayout finishLoadMore() {
        setLoading(false);
        return this;
    }

    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        setLoading(false);
        noMoreData = true;
        return this;
    }

    private void setRefreshing(boolean on) {
        refreshing = on;
        if (header != null) header.setVisibility(on ? VISIBLE : GONE);
    }

    private void setLoading(boolean on) {
        loading = on;
        if (footer != null) footer.setVisibility(on ? VISIBLE : GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pull(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int pull = pull(ev.getY() - downY);
            if (pull > 0) autoRefresh();
            if (pull < 0) autoLoadMore();
        }
        return true;
    }

    /**
     * The pull is judged once, on release, against a fixed 48 dp distance, and nothing follows the
     * finger; the library moves the content and header along with the drag.
     */
    private int pull(float dy) {
        float slop = 48 * getResources().getDisplayMetrics().density;
        View v = content != null ? content : this;
        if (dy > slop && !v.canScrollVertically(-1)) return 1;
        if (dy < -slop && !v.canScrollVertically(1)) return -1;
        return 0;
    }
}
