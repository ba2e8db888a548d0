package app.chat.ui

/** A voice note of a chat message: where its audio is to be streamed from. */
class AudioMessageData(val audioUrl: String?)
