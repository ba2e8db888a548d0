/*
 * Composable lambda that forwards to LearnHistory.composeContent, ignoring the incoming changed
 * value and passing the stored bits with the lowest bit set, e.g. 4 becomes 5.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

class LearnHistoryContent(
    private val history: LearnHistory,
    private val changedBits: Int
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        LearnHistory.composeContent(
            history,
            composer,
            changedBits or 1
        )
    }
}
