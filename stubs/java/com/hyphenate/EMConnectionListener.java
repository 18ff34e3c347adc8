// Stand-in for the Hyphenate IM SDK's EMConnectionListener (com.hyphenate), written from the app's callers.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
