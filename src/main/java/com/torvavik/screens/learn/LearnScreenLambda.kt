package com.torvavik.screens.learn

import androidx.compose.runtime.Composer

/**
 * Holds the screen and change flags so the content can be recomposed later.
 */
class LearnScreenLambda(val screen: TaskBottomSheetFragment, val changed: Int):Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Re-runs the sheet content with the stored change flags, low bit forced
        TaskBottomSheetFragment.TaskBottomSheetContent(screen, p1, changed or 1)
    }
}
