package chat

import app.supportchat.SupportChatItemData

/**
 * One message of the support chat: its text, when it was sent, the options offered under it and
 * whether the user sent it.
 */
typealias ChatMessage = SupportChatItemData
