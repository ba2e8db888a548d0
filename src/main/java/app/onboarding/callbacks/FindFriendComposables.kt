/*
 * Bundles the find-friend screen's title, two icons and two invite labels as composable lambdas
 * held on a singleton, so callers pass the same instances into slots.
 */
package app.onboarding.callbacks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object FindFriendComposables {
    val findFriendTitleLambda: @Composable (() -> Unit) = { FindFriendTitleComposable() }
    val backRetroSearchIconLambda: @Composable (() -> Unit) = { BackRetroSearchIconComposable() }
    val searchIconLambda: @Composable (() -> Unit) = { SearchIconComposable() }
    /**
     * with(...) makes the object the dispatch receiver, and the lambda's own RowScope becomes the
     * extension receiver that invoke needs.
     */
    val inviteOutlinedButtonLambda: @Composable (RowScope.() -> Unit) = { with(InviteOutlinedButtonComposable) { invoke() } }
    val inviteOutlinedButtonAltLambda: @Composable (RowScope.() -> Unit) = { with(InviteOutlinedButtonAltComposable) { invoke() } }
}
