/*
 * A composable function object that renders the given WhyWalkersSheet's ComposeContent when
 * invoked.
 */
package app.grooming

import androidx.compose.runtime.Composable

class ShopScreenWrapper(private val screen: WhyWalkersSheet) : @Composable () -> Unit {
    @Composable
    override operator fun invoke() {
        screen.ComposeContent()
    }
}
