// Stand-in for the Hyphenate IM SDK's EMChatManager (com.hyphenate.chat), written from the app's and easeui's
// callers. Conversations live in memory per user; a sent message is stored in the sender's conversation and a
// received copy (unread) in the recipient's, which reaches the message listeners when the recipient logs in on this
// device, as the SDK delivers messages that arrived while offline.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, Map<String, EMConversation>> store = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        listeners.add(listener);
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        Map<String, EMConversation> conversations = store.get(user);
        if (conversations == null) {
            conversations = new LinkedHashMap<>();
            store.put(user, conversations);
        }
        return conversations;
    }

    /** The current user's conversations; none before login. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        String user = client.getCurrentUser();
        return user == null ? new LinkedHashMap<>() : new LinkedHashMap<>(conversationsOf(user));
    }

    public synchronized EMConversation getConversation(String id) {
        String user = client.getCurrentUser();
        return user == null ? null : conversationsOf(user).get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = getConversation(id);
        if (conversation == null && createIfNotExists && client.getCurrentUser() != null) {
            conversation = new EMConversation(id, type);
            conversationsOf(client.getCurrentUser()).put(id, conversation);
        }
        return conversation;
    }

    /** Conversations are held in memory from the start, so they are already loaded. */
    public void loadAllConversations() {
    }

    /**
     * deleteMessages is ignored, because the conversation and its messages go together and nothing
     * lives on disk as it does in the SDK.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        String user = client.getCurrentUser();
        return user != null && conversationsOf(user).remove(id) != null;
    }

    /**
     * Sends and answers the callback on the calling thread before returning, whereas the SDK sends
     * in the background and calls back later.
     */
    public void sendMessage(EMMessage message) {
        String from = message.getFrom();
        if (from == null || !from.equals(client.getCurrentUser()) || message.getTo() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (message.callback != null) {
                message.callback.onError(EMError.USER_NOT_LOGIN, "未登录");
            }
            return;
        }
        synchronized (this) {
            message.setMsgTime(System.currentTimeMillis());
            message.setStatus(EMMessage.Status.SUCCESS);
            conversationOf(from, message.getTo()).add(message);
            if (!message.getTo().equals(from)) {
                conversationOf(message.getTo(), from).add(message.received());
            }
        }
        if (message.callback != null) {
            message.callback.onSuccess();
        }
        // Only a message to oneself reaches a logged-in recipient on this device.
        if (message.getTo().equals(from)) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(Collections.singletonList(message));
            }
        }
    }

    /** Hands the current user's received messages that no listener has had yet to the listeners. */
    void deliverOffline() {
        List<EMMessage> arrived = new ArrayList<>();
        synchronized (this) {
            for (EMConversation conversation : getAllConversations().values()) {
                for (EMMessage message : conversation.getAllMessages()) {
                    if (message.direct() == EMMessage.Direct.RECEIVE && !message.delivered) {
                        message.delivered = true;
                        arrived.add(message);
                    }
                }
            }
        }
        if (!arrived.isEmpty()) {
            for (EMMessageListener listener : listeners) {
                listener.onMessageReceived(arrived);
            }
        }
    }

    private EMConversation conversationOf(String user, String other) {
        Map<String, EMConversation> conversations = conversationsOf(user);
        EMConversation conversation = conversations.get(other);
        if (conversation == null) {
            conversation = new EMConversation(other, EMConversation.EMConversationType.Chat);
            conversations.put(other, conversation);
        }
        return conversation;
    }
}
