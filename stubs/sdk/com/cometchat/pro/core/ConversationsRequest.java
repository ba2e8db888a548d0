// Stand-in for the CometChat chat SDK (com.cometchat.pro): pages through the logged-in user's conversations, latest
// first.
package com.cometchat.pro.core;

import com.cometchat.pro.models.Conversation;

import java.util.List;

public class ConversationsRequest extends PagedRequest<Conversation> {
    ConversationsRequest(int limit) {
        super(limit);
    }

    @Override
    List<Conversation> all() {
        return CometChat.conversations();
    }

    public static class ConversationsRequestBuilder {
        private int limit = 30;

        public ConversationsRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public ConversationsRequest build() {
            return new ConversationsRequest(limit);
        }
    }
}
