/*
 * LiveData observer for a created ticket: it stores the response, removes the four saved
 * support-chat keys, dismisses the loading dialog, appends a bot confirmation, and then sets
 * loadingState to true and inputEnabledState to false.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import androidx.compose.runtime.snapshots.SnapshotStateList as ResultState
import com.torvavik.screens.settings.CreateTicketResponse
import kotlin.jvm.internal.Ref
import app.supportchat.SupportChatItemData

// Clears the saved chat state and posts a confirmation once a ticket has been created
class TicketCreatedObserver(
  private val responseState: MutableState<CreateTicketResponse?>,
  private val loadingState: MutableState<Boolean>,
  private val inputEnabledState: MutableState<Boolean>,
  private val activity: TorvavikSupportActivity,
  private val messages: Ref.ObjectRef<ResultState<SupportChatItemData>>
) : Observer<CreateTicketResponse> {
  override fun onChanged(value: CreateTicketResponse) {
    val response = value
    // responseState receives each emission, replacing any earlier response.
    responseState.value = response
    activity.sharedPref.remove("TorvavikSupportChatIssue")
    activity.sharedPref.remove("TorvavikSupportChatService")
    activity.sharedPref.remove("TorvavikSupportChatDetailedIssue")
    activity.sharedPref.remove("TorvavikSupportChatTime")
    activity.dismissLoadingDialog()
    messages.element.add(
      SupportChatItemData(
        "Thank you for addressing the issue. We are generating a ticket with our support team.",
        System.currentTimeMillis(),
        isUserMessage = false
      )
    )
    // These flags change after the message is appended; TicketFieldItemContent passes loadingState
    // to isFormVisible and inputEnabledState as isTyping.
    loadingState.value = true
    inputEnabledState.value = false
  }
}
