/*
 * Decoration box for the reply field: a hint is drawn first when replyText(userReplyState) is
 * blank, including whitespace-only input, then the inner field.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import j3.b0_2

// Decoration of the reply field: shows a placeholder while the reply is blank
class MessagePlaceholderContent(
  private val userReplyState: MutableState<String>
) {
  @Composable
  fun invoke(innerTextField: @Composable () -> Unit) {
    if (TorvavikSupportActivity.replyText(userReplyState).isBlank()) {
      Text(
        text = "Type a Message",
        fontSize = 16.sp,
        lineHeight = 20.sp,
        fontWeight = b0_2.d,
        color = MaterialTheme.colorScheme.onSurfaceVariant
      )
    }
    // Called unconditionally, so typed text and cursor render whether or not the hint shows.
    innerTextField()
  }
}
