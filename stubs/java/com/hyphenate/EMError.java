// Stand-in for the Hyphenate IM SDK's EMError codes (com.hyphenate), written from the app's callers.
package com.hyphenate;

public class EMError {
    public static final int INVALID_USER_NAME = 101;
    public static final int USER_NOT_LOGIN = 201;
    public static final int USER_LOGIN_ANOTHER_DEVICE = 206;
}
