/*
 * Wraps the activity's composable Content as a Compose lambda taking a Composer and change flags,
 * skipping the group when recomposition may be skipped.
 */
package com.torvavik.screens.login.ui

import androidx.compose.runtime.Composer

class ActivityContentLambda(
    private val activity: MainActivity
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing has changed
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.Content(composer, 8)
        }
    }
}
