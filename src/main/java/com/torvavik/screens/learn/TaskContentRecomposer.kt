/*
 * Recomposition lambda that calls the fragment's SurpriseReadScreen with the stored changed flags,
 * lowest bit set, ignoring p2.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

class TaskContentRecomposer(
    private val surpriseReadFragment: SurpriseReadFragment,
    private val changed: Int
): Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, p2: Int) {
        with(surpriseReadFragment) {
            SurpriseReadScreen(composer, changed or 1)
        }
    }

}
