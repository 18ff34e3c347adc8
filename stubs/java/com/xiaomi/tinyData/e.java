// Stand-in for the Xiaomi push SDK's TinyData uploader (com.xiaomi.tinyData.e), as TinyDataHelper calls it.
package com.xiaomi.tinyData;

import com.xiaomi.xmpush.thrift.f;

import java.util.ArrayList;

public interface e {
    void a(ArrayList<f> items, String packageName, String key);
}
