// Stand-in for the Xiaomi push SDK's id source (com.xiaomi.push.service.bf), as TinyDataHelper calls it: a new id
// for a TinyData item that has none.
package com.xiaomi.push.service;

import java.util.UUID;

public class bf {
    public static String a() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
