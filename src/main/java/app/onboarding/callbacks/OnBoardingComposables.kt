/*
 * Holds the onboarding back icon, outlined label and invite label as composable lambdas that are
 * built once with the object and reused by every caller.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object OnBoardingComposables {
    val backIconLambda: @Composable (() -> Unit) = { BackIconComposable() }
    val outlinedTextLambda: @Composable (RowScope.() -> Unit) = { with(OutlinedTextButtonComposable) { invoke() } }
    val inviteLambda: @Composable (RowScope.() -> Unit) = { with(InviteButtonComposable) { invoke() } }
}
