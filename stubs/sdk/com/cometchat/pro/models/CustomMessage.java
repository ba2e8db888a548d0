// Stand-in for the CometChat chat SDK (com.cometchat.pro): a message of an app-defined type (the app's polls).
package com.cometchat.pro.models;

import org.json.JSONObject;

public class CustomMessage extends BaseMessage {
    private JSONObject customData;

    public CustomMessage(String receiverUid, String receiverType, String customType, JSONObject customData) {
        super(receiverUid, customType, receiverType, "custom");
        this.customData = customData;
    }

    public JSONObject getCustomData() { return customData; }
    public void setCustomData(JSONObject customData) { this.customData = customData; }
}
