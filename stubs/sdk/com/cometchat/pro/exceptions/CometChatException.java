// Stand-in for the CometChat chat SDK (com.cometchat.pro), which no registry serves: the error every failed call reports.
package com.cometchat.pro.exceptions;

public class CometChatException extends Exception {
    private final String code;

    public CometChatException(String code, String message) {
        super(message);
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
