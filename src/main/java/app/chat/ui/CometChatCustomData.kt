/*
 * Serializable holder for a message's attachment list. A missing field decodes as an empty list.
 */
package app.chat.ui

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.torvavik.screens.chat.CometChatCustomData")
data class CometChatCustomData(
  val attachments: List<Attachment2>? = emptyList(),
)
