/*
 * Callback for text changes that writes each new name-on-card value into the shared Compose state.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState

class NameOnCardChangeHandler(
    private val nameOnCardState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(nameOnCard: String) {
        nameOnCardState.value = nameOnCard
    }
}
