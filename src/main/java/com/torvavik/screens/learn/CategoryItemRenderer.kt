/*
 * Renders one lazy-list row as a TopicReelItem, using the fragment's context and view model, and
 * draws nothing for a null item or a category not marked visible.
 */
package com.torvavik.screens.learn

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer

class CategoryItemRenderer(
    private val fragment: CourseSelectionHandler
) : Function5<LazyItemScope, Int, ReelsDataModel?, Composer?, Int, Unit> {

    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        item: ReelsDataModel?,
        composer: Composer?,
        stateModel: Int
    ) {
        if (item != null && item.category?.isVisible == true) {
            // Example: stateModel 0x30 shifts to 0x180, passes the 0x380 mask, and ORs to 0x11C8;
            // any bits outside that mask are dropped.
            TopicReelItem(
                item,
                fragment.requireContext(),
                index,
                fragment.getViewModel(),
                composer,
                ((stateModel shl 3) and 0x380) or 0x1048
            )
        }
    }
}
