// Stand-in for the CometChat chat SDK (com.cometchat.pro): pages through the members of one group.
package com.cometchat.pro.core;

import com.cometchat.pro.models.GroupMember;

import java.util.List;

/**
 * Lists members from CometChat.findMembers locally, where the real SDK asks the CometChat server.
 */
public class GroupMembersRequest extends PagedRequest<GroupMember> {
    private final String guid;

    GroupMembersRequest(String guid, int limit) {
        super(limit);
        this.guid = guid;
    }

    @Override
    List<GroupMember> all() {
        return CometChat.findMembers(guid);
    }

    public static class GroupMembersRequestBuilder {
        private final String guid;
        private int limit = 30;

        public GroupMembersRequestBuilder(String guid) {
            this.guid = guid;
        }

        public GroupMembersRequestBuilder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public GroupMembersRequest build() {
            return new GroupMembersRequest(guid, limit);
        }
    }
}
