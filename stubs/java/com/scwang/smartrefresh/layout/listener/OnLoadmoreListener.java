// Stand-in for SmartRefreshLayout's OnLoadmoreListener (com.scwang.smartrefresh, 1.0.x naming).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshLayout);
}
