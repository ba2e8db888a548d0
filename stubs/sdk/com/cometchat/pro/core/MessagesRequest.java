// Stand-in for the CometChat chat SDK (com.cometchat.pro): pages backwards through the messages of the logged-in
// user's conversation with one user or one group; each page is oldest first. A group's messages are for its members.
package com.cometchat.pro.core;

import com.cometchat.pro.models.BaseMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages backwards over messages filtered locally by id from CometChat.conversationMessages, where
 * the real SDK fetches each page from the CometChat server.
 */
public class MessagesRequest {
    private final String uid;
    private final String guid;
    private final int limit;
    private int before = Integer.MAX_VALUE;

    MessagesRequest(String uid, String guid, int limit) {
        this.uid = uid;
        this.guid = guid;
        this.limit = limit;
    }

    public void fetchPrevious(CometChat.CallbackListener<List<BaseMessage>> listener) {
        if (CometChat.me(listener) == null) return;
        if (guid != null && !CometChat.isMember(guid)) {
            CometChat.fail(listener, "ERR_NOT_A_MEMBER", "Join the group to see its messages");
            return;
        }
        List<BaseMessage> older = new ArrayList<>();
        for (BaseMessage message : CometChat.conversationMessages(uid, guid)) {
            if (message.getId() < before) older.add(message);
        }
        List<BaseMessage> page;
        synchronized (this) {
            page = new ArrayList<>(older.subList(Math.max(0, older.size() - limit), older.size()));
            if (!page.isEmpty()) before = page.get(0).getId();
        }
        CometChat.succeed(listener, page);
    }

    public static class MessagesRequestBuilder {
        private String uid;
        private String guid;
        private int limit = 30;

        public MessagesRequestBuilder setUID(String uid) {
            this.uid = uid;
            return this;
        }

        public MessagesRequestBuilder setGUID(String guid) {
            this.guid = guid;
            return this;
        }

        public MessagesRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public MessagesRequest build() {
            return new MessagesRequest(uid, guid, limit);
        }
    }
}
