// Stand-in for the Xiaomi push SDK's logger (com.xiaomi.channel.commonutils.logger.b), as TinyDataHelper calls it.
package com.xiaomi.channel.commonutils.logger;

import android.util.Log;

public class b {
    public static void c(String message) {
        Log.i("MiPush", message);
    }
}
