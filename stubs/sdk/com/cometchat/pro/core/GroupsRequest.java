// Stand-in for the CometChat chat SDK (com.cometchat.pro): pages through the groups, all or only those the
// logged-in user joined.
package com.cometchat.pro.core;

import com.cometchat.pro.models.Group;

import java.util.List;

public class GroupsRequest extends PagedRequest<Group> {
    private final boolean joinedOnly;

    GroupsRequest(int limit, boolean joinedOnly) {
        super(limit);
        this.joinedOnly = joinedOnly;
    }

    @Override
    List<Group> all() {
        return CometChat.findGroups(null, joinedOnly);
    }

    public static class GroupsRequestBuilder {
        private int limit = 30;
        private boolean joinedOnly;

        public GroupsRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GroupsRequestBuilder joinedOnly(boolean joinedOnly) {
            this.joinedOnly = joinedOnly;
            return this;
        }

        public GroupsRequest build() {
            return new GroupsRequest(limit, joinedOnly);
        }
    }
}
