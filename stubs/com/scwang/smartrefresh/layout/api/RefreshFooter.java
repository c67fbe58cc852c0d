// Stand-in for SmartRefreshLayout 1.1 RefreshFooter (not served).
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();
}
