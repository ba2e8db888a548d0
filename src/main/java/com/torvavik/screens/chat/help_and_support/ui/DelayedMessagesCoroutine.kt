/*
 * Suspending helper that, depending on the chat step, waits one second and appends one bot message
 * to the shared snapshot list, then sets areMessagesDrawn. Steps 0 and 2 need a non-empty option
 * list, and steps other than 0, 2 and 4 add nothing.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList as ResultState
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref
import app.supportchat.SupportChatItemData

// Posts the follow-up support messages for the given step, each after a short delay
suspend fun DelayedMessagesCoroutine(
  screenStep: Int,
  messages: Ref.ObjectRef<ResultState<SupportChatItemData>>,
  bottomTicketFields: List<String>,
  issues: List<String>,
  isTyping: MutableState<Boolean>,
  areMessagesDrawn: MutableState<Boolean>
) {
  // Step 4 raises isTyping before adding its prompt, which has no options; cancelling the caller
  // during the delay posts nothing.
  if (screenStep == 4) {
    delay(1000L)
    isTyping.value = true
    messages.element.add(
      SupportChatItemData(
        "Please provide additional information so that we can assist you better.",
        System.currentTimeMillis(),
        isUserMessage = false
      )
    )
    areMessagesDrawn.value = true
  }

  if (bottomTicketFields.isNotEmpty() && screenStep == 0) {
    delay(1000L)
    // The back option is prepended, so three fields yield four options with the back option at
    // index 0.
    messages.element.add(
      SupportChatItemData(
        "Please select from below options to further describe the issue",
        System.currentTimeMillis(),
        listOf("⬅️ Go back to previous menu") + bottomTicketFields,
        false
      )
    )
    areMessagesDrawn.value = true
  }

  if (issues.isNotEmpty() && screenStep == 2) {
    delay(1000L)
    messages.element.add(
      SupportChatItemData(
        "Please select from below options to further describe the issue",
        System.currentTimeMillis(),
        listOf("⬅️ Go back to previous menu") + issues,
        false
      )
    )
    areMessagesDrawn.value = true
  }
}
