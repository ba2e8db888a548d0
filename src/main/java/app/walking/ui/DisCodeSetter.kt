/*
 * Writes each discount code it receives into shared state, so composables that read that state
 * recompose.
 */
package app.walking.ui

import androidx.compose.runtime.MutableState

class DisCodeSetter(
    private val discountCodeState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(disCode: String) {
        discountCodeState.value = disCode
    }
}
