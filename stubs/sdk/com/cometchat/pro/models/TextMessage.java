// Stand-in for the CometChat chat SDK (com.cometchat.pro): a text message.
package com.cometchat.pro.models;

public class TextMessage extends BaseMessage {
    private String text;

    public TextMessage(String receiverUid, String text, String receiverType) {
        super(receiverUid, "text", receiverType, "message");
        this.text = text;
    }

    public String getText() { return text; }
    public void setText(String text) { this.text = text; }
}
