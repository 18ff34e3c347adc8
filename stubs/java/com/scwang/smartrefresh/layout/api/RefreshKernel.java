// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh): what a header gets to reach its layout.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    RefreshLayout getRefreshLayout();
}
