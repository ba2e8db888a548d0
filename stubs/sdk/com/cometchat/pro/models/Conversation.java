// Stand-in for the CometChat chat SDK (com.cometchat.pro): one conversation of the logged-in user, with a user or
// a group, as the in-memory server derives it from the messages.
package com.cometchat.pro.models;

public class Conversation {
    private String conversationId;
    private String conversationType;
    private AppEntity conversationWith;
    private BaseMessage lastMessage;
    private int unreadMessageCount;
    private long updatedAt;

    public Conversation(String conversationId, String conversationType) {
        this.conversationId = conversationId;
        this.conversationType = conversationType;
    }

    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public String getConversationType() { return conversationType; }
    public void setConversationType(String conversationType) { this.conversationType = conversationType; }
    public AppEntity getConversationWith() { return conversationWith; }
    public void setConversationWith(AppEntity conversationWith) { this.conversationWith = conversationWith; }
    public BaseMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(BaseMessage lastMessage) { this.lastMessage = lastMessage; }
    public int getUnreadMessageCount() { return unreadMessageCount; }
    public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
}
