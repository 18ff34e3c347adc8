// Stand-in for Umeng push's IUmengRegisterCallback (com.umeng.message), written from the app's callers.
package com.umeng.message;

public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String message);
}
