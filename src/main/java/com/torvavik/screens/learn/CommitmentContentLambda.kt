/*
 * Composable slot that renders the commitment activity's main content when invoked.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composable

class CommitmentContentLambda(
    private val activity: CommitmentActivity,
) {
    @Composable
    operator fun invoke() {
        activity.CommitmentContent()
    }
}
