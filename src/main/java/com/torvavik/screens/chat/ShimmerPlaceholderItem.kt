/*
 * A lazy list item whose content is the activity's showShimmer call, made each time the item
 * composes.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ShimmerPlaceholderItem(
    private val activity: BlockedChatActivity,
) {
    @Composable
    fun LazyItemScope.invoke() {
        activity.showShimmer()
    }
}
