// Stand-in for SmartRefreshLayout 1.1 RefreshHeader (not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();
}
