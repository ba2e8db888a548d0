/*
 * Observer that appends each emitted field list to a snapshot list.
 */
package com.torvavik.screens.chat.help_and_support.ui

import androidx.lifecycle.Observer
import androidx.compose.runtime.snapshots.SnapshotStateList as ResultState
import com.torvavik.screens.chat.help_and_support.model.response.TicketField

// Appends the loaded ticket fields to the given list
class TicketFieldsObserver(
  private val ticketFields: ResultState<TicketField>
) : Observer<List<TicketField>> {
  override fun onChanged(value: List<TicketField>) {
    val fields = value
    // Nothing is cleared first, so re-emitting the same list duplicates its fields; an empty list
    // changes nothing.
    ticketFields.addAll(fields)
  }
}
