// Stand-in for Umeng push's UMessage (com.umeng.message.entity): one push message.
package com.umeng.message.entity;

public class UMessage {
    public String title;
    public String text;
    /** The app's own payload (JSON text). */
    public String custom;
}
