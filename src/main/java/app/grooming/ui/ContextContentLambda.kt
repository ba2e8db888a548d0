/*
 * Bundles a Context, an AnalyticsTracker and a text so that a later composable call passes all
 * three on to ContextContent.
 */
package app.grooming.ui

import android.content.Context
import androidx.compose.runtime.Composable
import app.util3.AnalyticsTracker

class ContextContentLambda(
    private val context: Context,
    private val stateHolder: AnalyticsTracker,
    private val text: String
) {
    @Composable
    operator fun invoke() = ContextContent(context, stateHolder, text)
}
