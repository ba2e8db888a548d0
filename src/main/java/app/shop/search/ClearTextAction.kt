/*
 * Callback that resets the shared query state to an empty string when invoked.
 */
package app.shop.search

import androidx.compose.runtime.MutableState

internal class ClearTextAction(
    private val queryText: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        queryText.value = ""
    }
}
