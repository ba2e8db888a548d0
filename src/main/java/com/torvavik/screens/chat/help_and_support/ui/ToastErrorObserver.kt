package com.torvavik.screens.chat.help_and_support.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import androidx.compose.runtime.snapshots.SnapshotStateList as ResultState
import kotlin.jvm.internal.Ref
import app.supportchat.SupportChatItemData

// Shows the error as a toast, drops the last chat message and clears the input
class ToastErrorObserver(
  private val activity: TorvavikSupportActivity,
  private val messages: Ref.ObjectRef<ResultState<SupportChatItemData>>,
  private val userInput: MutableState<String>
) : Observer<String> {
  override fun onChanged(value: String) {
    val errorMessage = value
    activity.dismissLoadingDialog()
    Toast.makeText(
      activity,
      errorMessage,
      Toast.LENGTH_SHORT
    ).show()
    // Guarded so an empty message list is never handed to removeLast; the input is still cleared either
    // way.
    if (messages.element.isNotEmpty()) {
      messages.element.removeLast()
    }
    userInput.value = ""
  }
}
