// Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh): the header moves the content down.
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
