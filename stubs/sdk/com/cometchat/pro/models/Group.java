// Stand-in for the CometChat chat SDK (com.cometchat.pro): a group as the in-memory server keeps it; scope and
// isJoined are seen from the logged-in user.
package com.cometchat.pro.models;

public class Group extends AppEntity {
    private String guid;
    private String name;
    private String groupType;
    private String icon;
    private String description;
    private String owner;
    private String scope;
    private boolean joined;
    private int membersCount;

    public Group() {
    }

    /**
     * The password argument is dropped and this stub keeps none, unlike CometChat's Group, which
     * stores it for password-protected groups.
     */
    public Group(String guid, String name, String groupType, String password) {
        this.guid = guid;
        this.name = name;
        this.groupType = groupType;
    }

    public String getGuid() { return guid; }
    public void setGuid(String guid) { this.guid = guid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public String getScope() { return scope; }
    public void setScope(String scope) { this.scope = scope; }
    public boolean isJoined() { return joined; }
    public void setJoined(boolean joined) { this.joined = joined; }
    public int getMembersCount() { return membersCount; }
    public void setMembersCount(int membersCount) { this.membersCount = membersCount; }

    public Group copy() {
        Group g = new Group(guid, name, groupType, null);
        g.icon = icon;
        g.description = description;
        g.owner = owner;
        return g;
    }
}
