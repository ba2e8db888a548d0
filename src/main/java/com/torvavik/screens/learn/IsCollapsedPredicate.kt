/*
 * Reads the sheet state fresh on each call and compares it with r1_2.Collapsed.
 */
package com.torvavik.screens.learn

import app.compose.layout.q1_2
import app.compose.layout.r1_2

class IsCollapsedPredicate(
    private val sheetState: q1_2,
) : () -> Boolean {
    override fun invoke(): Boolean = sheetState.a.d() == r1_2.Collapsed
}
