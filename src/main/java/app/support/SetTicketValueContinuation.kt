/*
 * Stores the given ticket in the Compose state, so composables reading ticketState recompose with
 * it.
 */
package app.support

import androidx.compose.runtime.MutableState
import com.torvavik.screens.settings.FreshdeskTicketsDataModel

internal class SetTicketValueContinuation(private val ticket: FreshdeskTicketsDataModel, private val ticketState: MutableState<FreshdeskTicketsDataModel>) {
  suspend operator fun invoke() {
    ticketState.value = ticket
  }
}
