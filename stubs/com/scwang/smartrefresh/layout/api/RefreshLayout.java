// Stand-in for SmartRefreshLayout 1.1 RefreshLayout (not served): the type listeners receive.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
