// Stand-in for the Hyphenate IM SDK's EMGroupManager (com.hyphenate.chat): the app has no group chats.
package com.hyphenate.chat;

public class EMGroupManager {
    /** There are no groups to load: the app only chats one to one. */
    public void loadAllGroups() {
    }
}
