// Stand-in for the CometChat chat SDK (com.cometchat.pro): pages through the users other than the logged-in one,
// filtered by a keyword in their name or uid.
package com.cometchat.pro.core;

import com.cometchat.pro.models.User;

import java.util.List;

public class UsersRequest extends PagedRequest<User> {
    private final String keyword;
    private final boolean hideBlocked;

    UsersRequest(int limit, String keyword, boolean hideBlocked) {
        super(limit);
        this.keyword = keyword;
        this.hideBlocked = hideBlocked;
    }

    @Override
    List<User> all() {
        return CometChat.findUsers(keyword, hideBlocked);
    }

    public static class UsersRequestBuilder {
        private int limit = 30;
        private String keyword;
        private boolean hideBlocked;

        public UsersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public UsersRequestBuilder setSearchKeyword(String keyword) {
            this.keyword = keyword;
            return this;
        }

        public UsersRequestBuilder hideBlockedUsers(boolean hide) {
            this.hideBlocked = hide;
            return this;
        }

        public UsersRequest build() {
            return new UsersRequest(limit, keyword, hideBlocked);
        }
    }
}
