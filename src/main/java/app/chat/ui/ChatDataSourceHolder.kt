/*
 * A ResultFactory subclass that also exposes a CometChatDataSource as a public read-only property.
 */
package app.chat.ui

import app.api.ResultFactory

class ChatDataSourceHolder(
    val cometChatDataSource: CometChatDataSource,
):ResultFactory()
