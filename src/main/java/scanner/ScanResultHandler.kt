/*
 * Stores each scan result in the Compose state first, then passes that same value to the callback.
 */
package scanner

import androidx.compose.runtime.MutableState
internal class ScanResultHandler(
    private val resultState: MutableState<String>,
    private val onResult: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(result: String) {
        resultState.value = result
        onResult(resultState.value)

    }
}
