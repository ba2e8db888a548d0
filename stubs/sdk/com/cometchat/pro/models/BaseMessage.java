// Stand-in for the CometChat chat SDK (com.cometchat.pro): what every message shares. The in-memory server in
// com.cometchat.pro.core.CometChat hands out its own instances, so a message fetched twice is the same object.
package com.cometchat.pro.models;

import org.json.JSONObject;

public abstract class BaseMessage {
    private int id;
    private String muid;
    private User sender;
    private AppEntity receiver;
    private String receiverUid;
    private String receiverType;
    private String type;
    private String category;
    private String conversationId;
    private long sentAt;
    private long readAt;
    private long deletedAt;
    private JSONObject metadata;

    protected BaseMessage(String receiverUid, String type, String receiverType, String category) {
        this.receiverUid = receiverUid;
        this.type = type;
        this.receiverType = receiverType;
        this.category = category;
    }

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getMuid() { return muid; }
    public void setMuid(String muid) { this.muid = muid; }
    public User getSender() { return sender; }
    public void setSender(User sender) { this.sender = sender; }
    public AppEntity getReceiver() { return receiver; }
    public void setReceiver(AppEntity receiver) { this.receiver = receiver; }
    public String getReceiverUid() { return receiverUid; }
    public void setReceiverUid(String receiverUid) { this.receiverUid = receiverUid; }
    public String getReceiverType() { return receiverType; }
    public void setReceiverType(String receiverType) { this.receiverType = receiverType; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public long getSentAt() { return sentAt; }
    public void setSentAt(long sentAt) { this.sentAt = sentAt; }
    public long getReadAt() { return readAt; }
    public void setReadAt(long readAt) { this.readAt = readAt; }
    public long getDeletedAt() { return deletedAt; }
    public void setDeletedAt(long deletedAt) { this.deletedAt = deletedAt; }
    public JSONObject getMetadata() { return metadata; }
    public void setMetadata(JSONObject metadata) { this.metadata = metadata; }
}
