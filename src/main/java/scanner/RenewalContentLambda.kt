/*
 * Composable wrapper that just renders the renewal sheet's MainView.
 */
package scanner

import androidx.compose.runtime.Composable

internal class RenewalContentLambda(private val renewalSheet: RenewalBottomSheet) {
    @Composable
    fun invoke() {
        renewalSheet.MainView()
    }
}
