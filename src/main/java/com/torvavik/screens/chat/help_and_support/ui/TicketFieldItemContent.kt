/*
 * Composable item for one chat message: it passes the message at index to HelpOptionsList and
 * builds a new OptionClickLambda on each composition from that index and the shared refs and
 * states. Visibility comes from isFormVisible(loadingState) and isTyping from inputEnabledState;
 * TicketCreatedObserver sets both of these states after a ticket is made.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList as ResultState
import com.torvavik.screens.chat.help_and_support.model.response.TicketField
import app.support.ui.HelpOptionsList
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import app.supportchat.SupportChatItemData

// Renders the chat message at the given index with its selectable options
class TicketFieldItemContent(
  private val messages: Ref.ObjectRef<ResultState<SupportChatItemData>>,
  private val loadingState: MutableState<Boolean>,
  private val inputEnabledState: MutableState<Boolean>,
  private val selectedOption: Ref.ObjectRef<String>,
  private val activity: TorvavikSupportActivity,
  private val userReplyState: Ref.ObjectRef<String>,
  private val fieldValueState: Ref.ObjectRef<String>,
  private val ticketFields: ResultState<TicketField>,
  private val scope: CoroutineScope,
  private val sendingState: MutableState<Boolean>
) {
  @Composable
  fun LazyItemScope.invoke(index: Int) {
    HelpOptionsList(
      visible = TorvavikSupportActivity.isFormVisible(loadingState),
      item = messages.element.get(index),
      isTyping = inputEnabledState.value,
      onOptionSelected = OptionClickLambda(
        index,
        selectedOption,
        activity,
        messages,
        userReplyState,
        fieldValueState,
        ticketFields,
        scope,
        inputEnabledState,
        sendingState
      )
    )
  }
}
