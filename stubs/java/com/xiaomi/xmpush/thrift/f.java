// Stand-in for the Xiaomi push SDK's TinyData item (com.xiaomi.xmpush.thrift.f), written from TinyDataHelper, the only
// caller: channel a(), timestamp b(), id f()/m(), package p() and key k().
package com.xiaomi.xmpush.thrift;

public class f {
    /** The item comes from the push SDK itself. */
    public boolean f_2;
    private String channel;
    private long timestamp;
    private String id;
    private String packageName;
    private String key;

    public void a(String channel) {
        this.channel = channel;
    }

    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Fills whichever of package and key is still empty. */
    public void e(String value) {
        if (packageName == null || packageName.isEmpty()) {
            packageName = value;
        }
        if (key == null || key.isEmpty()) {
            key = value;
        }
    }

    public void f(String id) {
        this.id = id;
    }

    public String k() {
        return key;
    }

    public String m() {
        return id;
    }

    public String p() {
        return packageName;
    }

    @Override
    public String toString() {
        return "TinyData{" + channel + ", " + id + ", " + packageName + ", " + key + ", " + timestamp + "}";
    }
}
