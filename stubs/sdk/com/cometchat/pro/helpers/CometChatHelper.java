// Stand-in for the CometChat chat SDK (com.cometchat.pro): turns messages into conversations and into the JSON the
// server's extensions answer with, and that JSON back into messages.
package com.cometchat.pro.helpers;

import com.cometchat.pro.models.Action;
import com.cometchat.pro.models.Attachment;
import com.cometchat.pro.models.BaseMessage;
import com.cometchat.pro.models.Conversation;
import com.cometchat.pro.models.CustomMessage;
import com.cometchat.pro.models.MediaMessage;
import com.cometchat.pro.models.TextMessage;
import com.cometchat.pro.models.User;
import com.cometchat.pro.core.CometChat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds conversations from messages and converts messages to and from JSON locally, where the
 * real SDK's messages come from the CometChat server; processMessage reads back the keys that
 * toJson writes, and keeps only the first attachment.
 */
public class CometChatHelper {

    /** The conversation that [message] belongs to, seen from the logged-in user, with it as the last message. */
    public static Conversation getConversationFromMessage(BaseMessage message) {
        Conversation conversation = new Conversation(message.getConversationId(), message.getReceiverType());
        User me = CometChat.getLoggedInUser();
        if (CometChat.RECEIVER_TYPE_GROUP.equals(message.getReceiverType())) {
            conversation.setConversationWith(message.getReceiver());
        } else if (me != null && message.getSender() != null && me.getUid().equals(message.getSender().getUid())) {
            conversation.setConversationWith(message.getReceiver());
        } else {
            conversation.setConversationWith(message.getSender());
        }
        conversation.setLastMessage(message);
        conversation.setUpdatedAt(message.getSentAt());
        return conversation;
    }

    public static JSONObject toJson(BaseMessage message) throws JSONException {
        JSONObject json = new JSONObject()
                .put("id", message.getId())
                .put("conversationId", message.getConversationId())
                .put("receiver", message.getReceiverUid())
                .put("receiverType", message.getReceiverType())
                .put("type", message.getType())
                .put("category", message.getCategory())
                .put("sentAt", message.getSentAt())
                .put("readAt", message.getReadAt());
        if (message.getMetadata() != null) json.put("metadata", message.getMetadata());
        User sender = message.getSender();
        if (sender != null) {
            json.put("sender", sender.getUid());
            json.put("senderInfo", new JSONObject().put("uid", sender.getUid()).put("name", sender.getName())
                    .put("avatar", sender.getAvatar()).put("role", sender.getRole()));
        }
        JSONObject data = new JSONObject();
        if (message instanceof TextMessage) data.put("text", ((TextMessage) message).getText());
        if (message instanceof MediaMessage && ((MediaMessage) message).getAttachment() != null) {
            Attachment a = ((MediaMessage) message).getAttachment();
            data.put("url", a.getFileUrl());
            data.put("attachments", new org.json.JSONArray().put(new JSONObject().put("url", a.getFileUrl())
                    .put("name", a.getFileName()).put("extension", a.getFileExtension())
                    .put("mimeType", a.getFileMimeType()).put("size", a.getFileSize())));
        }
        if (message instanceof CustomMessage) data.put("customData", ((CustomMessage) message).getCustomData());
        if (message instanceof Action) data.put("action", ((Action) message).getAction()).put("text", ((Action) message).getMessage());
        return json.put("data", data);
    }

    /** Builds the message that [json] (as the server writes it) describes. */
    public static BaseMessage processMessage(JSONObject json) throws JSONException {
        String receiver = json.getString("receiver");
        String receiverType = json.getString("receiverType");
        String type = json.getString("type");
        String category = json.optString("category", "message");
        JSONObject data = json.optJSONObject("data");
        if (data == null) data = new JSONObject();
        BaseMessage message;
        if ("action".equals(category)) {
            message = new Action(receiver, receiverType, data.optString("action"), data.optString("text"));
        } else if ("custom".equals(category)) {
            message = new CustomMessage(receiver, receiverType, type, data.optJSONObject("customData"));
        } else if ("text".equals(type)) {
            message = new TextMessage(receiver, data.optString("text"), receiverType);
        } else {
            MediaMessage media = new MediaMessage(receiver, null, type, receiverType);
            JSONObject file = data.optJSONArray("attachments") == null ? null : data.getJSONArray("attachments").optJSONObject(0);
            if (file != null) {
                Attachment a = new Attachment();
                a.setFileUrl(file.optString("url"));
                a.setFileName(file.optString("name"));
                a.setFileExtension(file.optString("extension"));
                a.setFileMimeType(file.optString("mimeType"));
                a.setFileSize(file.optInt("size"));
                media.setAttachment(a);
            }
            message = media;
        }
        message.setId(json.getInt("id"));
        message.setConversationId(json.optString("conversationId"));
        message.setSentAt(json.optLong("sentAt"));
        message.setReadAt(json.optLong("readAt"));
        message.setMetadata(json.optJSONObject("metadata"));
        JSONObject info = json.optJSONObject("senderInfo");
        if (info != null) {
            User sender = new User(info.getString("uid"), info.optString("name", null));
            sender.setAvatar(info.optString("avatar", null));
            sender.setRole(info.optString("role", null));
            message.setSender(sender);
        }
        return message;
    }
}
