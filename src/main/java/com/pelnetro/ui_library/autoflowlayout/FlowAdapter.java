package com.pelnetro.ui_library.autoflowlayout;

import android.view.View;

import java.util.List;

/**
 * Gives AutoFlowLayout one view per item of the list.
 */
public abstract class FlowAdapter<T> {

    private final List<T> list;

    public FlowAdapter(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list.size();
    }

    public abstract View getView(int position);
}
