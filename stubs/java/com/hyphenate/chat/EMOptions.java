// Stand-in for the Hyphenate IM SDK's EMOptions (com.hyphenate.chat): the options the app sets before init.
package com.hyphenate.chat;

public class EMOptions {
    private String miPushAppId;
    private String miPushAppKey;
    private boolean useFCM = true;

    public void setMipushConfig(String appId, String appKey) {
        miPushAppId = appId;
        miPushAppKey = appKey;
    }

    public void setUseFCM(boolean useFCM) {
        this.useFCM = useFCM;
    }

    @Override
    public String toString() {
        return "EMOptions{mipush=" + miPushAppId + "/" + (miPushAppKey != null) + ", useFCM=" + useFCM + "}";
    }
}
