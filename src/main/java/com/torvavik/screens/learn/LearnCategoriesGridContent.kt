/*
 * Fills a lazy grid with one cell per course in the current categories value. Content types come
 * from CourseIndexedContentType and cell content from LearnCategoryItemsContent.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance

class LearnCategoriesGridContent(
    private val categories: MutableState<LearnCategoriesModel>,
    private val activity: LearnCategoryActivity
) : Function1<LazyGridScope, Unit> {

    override fun invoke(scope: LazyGridScope) {

        // A null course list becomes an empty one, so the grid gets zero cells; the same list
        // instance feeds both lambdas, so their indexes line up.
        val items = categories.value?.courses ?: ArrayList()

        scope.items(
            count = items.size,
            key = null,
            span = null,
            contentType = CourseIndexedContentType(
                items,
                CourseNullContentType
            ),
            itemContent = composableLambdaInstance(
                699646206,
                true,
                LearnCategoryItemsContent(
                    items,
                    activity,
                    categories
                )
            )
        )
    }
}
