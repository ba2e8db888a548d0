// Stand-in for the CometChat chat SDK (com.cometchat.pro): what a conversation is with, a User or a Group.
package com.cometchat.pro.models;

public abstract class AppEntity implements java.io.Serializable {
}
