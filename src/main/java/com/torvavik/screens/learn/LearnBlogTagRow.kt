/*
 * Builds the lazy row content for blog tags. It reads the list held in the ref when the content
 * runs and emits one tag cell per entry, with all cells sharing the selected-tag state.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

fun populateLearnBlogTagRow(
    tags: Ref.ObjectRef<SnapshotStateList<LearnBlogTagModel>>,
    selectedTag: MutableState<LearnBlogTagModel?>
): LazyListScope.() -> Unit = {
    val tagsList = tags.element
    val count = tagsList.size
    items(
        count = count,
        itemContent = createLearnBlogTagCell(tagsList, selectedTag)
    )
}
