/*
 * Composable slot that renders the course selection handler's content when invoked.
 */
package com.torvavik.screens.learn

import androidx.compose.runtime.Composable

class ContentSlotLambda(
    private val content: CourseSelectionHandler,
) {
    @Composable
    operator fun invoke() {
        content.Content()
    }
}
