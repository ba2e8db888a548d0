/*
 * Composable content that draws the fragment's ScreenContent unless the composer can skip it.
 */
package app.dashboard

import androidx.compose.runtime.Composer

class ComposableContentLambda(
    private val viewModel: DashboardFragment
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when changed masked with 0xb equals 2 and the composer is skipping; for
        // example, changed 3 masks to 3, so the content is composed.
        if (changed and 0xb != 0x2 || !composer.skipping) {
            viewModel.ScreenContent(composer, 8)
            return
        }
        composer.skipToGroupEnd()
    }
}
