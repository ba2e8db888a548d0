/*
 * A one-argument setter that stores each string it receives in the held Compose state.
 */
package app.cart

import androidx.compose.runtime.MutableState

class TextStateSetter(private val state: MutableState<String>) : Function1<String, Unit> {

    override fun invoke(p1: String) {
        state.value = p1
        return
    }
}
