package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.runtime.MutableState

// Stores the text typed into the reply field
class ReplyChangeLambda(
  private val userReplyState: MutableState<String>
) : Function1<String, Unit> {
  /**
   * Stores the text unfiltered; an empty field is kept as "".
   */
  override fun invoke(userReply: String) {
    userReplyState.value = userReply
  }
}
