// Stand-in for the CometChat chat SDK (com.cometchat.pro): pages through the users the logged-in user blocked
// ("blockedByMe"), who blocked them ("hasBlockedMe"), or both.
package com.cometchat.pro.core;

import com.cometchat.pro.models.User;

import java.util.List;

public class BlockedUsersRequest extends PagedRequest<User> {
    private final String direction;

    BlockedUsersRequest(int limit, String direction) {
        super(limit);
        this.direction = direction;
    }

    @Override
    List<User> all() {
        return CometChat.blockedUsers(direction);
    }

    public static class BlockedUsersRequestBuilder {
        private int limit = 30;
        private String direction = "both";

        public BlockedUsersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public BlockedUsersRequestBuilder setDirection(String direction) {
            this.direction = direction;
            return this;
        }

        public BlockedUsersRequest build() {
            return new BlockedUsersRequest(limit, direction);
        }
    }
}
