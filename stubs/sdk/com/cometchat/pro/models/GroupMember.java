// Stand-in for the CometChat chat SDK (com.cometchat.pro): a user's membership of a group, with its scope
// ("admin", "moderator" or "participant").
package com.cometchat.pro.models;

public class GroupMember extends User {
    private String scope;
    private long joinedAt;

    public GroupMember(String uid, String scope) {
        setUid(uid);
        this.scope = scope;
    }

    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }
    public long getJoinedAt() { return joinedAt; }
    public void setJoinedAt(long joinedAt) { this.joinedAt = joinedAt; }
}
