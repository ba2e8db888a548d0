// Stand-in for the CometChat chat SDK (com.cometchat.pro): a message the server writes when something happens in a
// conversation (a member joined, left, was kicked, a message was edited or deleted).
package com.cometchat.pro.models;

public class Action extends BaseMessage {
    private String action;
    private String message;

    public Action(String receiverUid, String receiverType, String action, String message) {
        super(receiverUid, "groupMember", receiverType, "action");
        this.action = action;
        this.message = message;
    }

    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
