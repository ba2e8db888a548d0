/*
 * Draws the activity's SearchLearnScreen, unless the flag check passes while the composer is
 * skipping, which skips the group.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

internal class SearchLearnContent(private val activity: SearchLearnActivity) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            activity.SearchLearnScreen(composer, 8)
        }
    }
}
