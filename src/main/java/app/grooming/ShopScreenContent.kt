/*
 * A composable function object that renders the given GroomingInfoSheet's Content when invoked.
 */
package app.grooming

import androidx.compose.runtime.Composable

class ShopScreenContent(private val screen: GroomingInfoSheet) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        screen.Content()
    }
}
