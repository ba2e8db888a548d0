// Stand-in for the CometChat chat SDK (com.cometchat.pro): a chat user as the in-memory server in
// com.cometchat.pro.core.CometChat keeps it; the block flags are seen from the logged-in user.
package com.cometchat.pro.models;

public class User extends AppEntity {
    private String uid;
    private String name;
    private String avatar;
    private String role;
    private boolean blockedByMe;
    private boolean hasBlockedMe;

    public User() {
    }

    public User(String uid, String name) {
        this.uid = uid;
        this.name = name;
    }

    public String getUid() { return uid; }
    public void setUid(String uid) { this.uid = uid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getAvatar() { return avatar; }
    public void setAvatar(String avatar) { this.avatar = avatar; }
    public String getRole() { return role; }
    public void setRole(String role) { this.role = role; }
    public boolean isBlockedByMe() { return blockedByMe; }
    public void setBlockedByMe(boolean blockedByMe) { this.blockedByMe = blockedByMe; }
    public boolean isHasBlockedMe() { return hasBlockedMe; }
    public void setHasBlockedMe(boolean hasBlockedMe) { this.hasBlockedMe = hasBlockedMe; }

    /** A copy of this user, for handing out without sharing the server's record. */
    public User copy() {
        User u = new User(uid, name);
        u.avatar = avatar;
        u.role = role;
        return u;
    }
}
