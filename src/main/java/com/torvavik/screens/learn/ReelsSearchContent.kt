/*
 * Composable slot for the reels query field. It shows an icon button only while the query holds
 * non-blank text. Tapping the button runs ReelsVideoSearchLambda with the same query, comments and
 * Reels instance.
 */
package com.torvavik.screens.learn

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class ReelsSearchContent(
    val query: MutableState<String>,
    val comments: MutableState<ArrayList<NewCommentModel>>,
    val reels: Reels
): Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        if (Reels.getStringState(query).isNotBlank()) {
            IconButton(
                onClick = ReelsVideoSearchLambda(
                    query = query, comments = comments, reels = reels
                ),
                content = LearnCommentSlots.ClearTextButtonSlot
            )
        }
    }

    /**
     * Forwards the composer and change flags straight to content, which the cast treats as a
     * two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) = (content as Function2<Composer, Int, Unit>)(p1, p2)
}
