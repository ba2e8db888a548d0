/*
 * Composable slot for the video query field. It shows an icon button only while the query has
 * non-blank text. A tap runs VideoSearchLambda with the same states and OnlyVideoView.
 */
package com.torvavik.screens.learn

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import com.torvavik.model.feed.NewCommentModel

class VideoSearchContent(
    val query: MutableState<String>,
    val comments: MutableState<ArrayList<NewCommentModel>>, val view: OnlyVideoView
): Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        if (OnlyVideoView.getStringState(query).isNotBlank()) {
            IconButton(
                onClick = VideoSearchLambda(
                    query = query, comments = comments, view = view
                ), content = SearchSlots.ClearButtonSlot
            )
        }
    }

    /**
     * Hands the composer and flags unchanged to content, which the cast lets it call as a
     * two-argument function.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Composer, p2: Int) = (content as Function2<Composer, Int, Unit>)(p1, p2)
}
