/*
 * Renders TaskBottomSheetContent for the stored screen, passing a fixed 8 instead of the caller's
 * flags.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

class LearnScreenPreviewContent(val screen: TaskBottomSheetFragment):Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        TaskBottomSheetFragment.TaskBottomSheetContent(screen, p1, 8)
    }
}
