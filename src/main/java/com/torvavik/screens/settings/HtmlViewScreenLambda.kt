package com.torvavik.screens.settings

import androidx.compose.runtime.Composer

/**
 * Compose calls this with a composer and change flags to draw the HTML screen.
 */
class HtmlViewScreenLambda(private val activity: HTMLViewActivity) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reached only when the skip check fails, so changed or forced recompositions redraw.
            HTMLViewActivity.RenderHtmlScreen(activity, composer, 8)
        }
    }
}
