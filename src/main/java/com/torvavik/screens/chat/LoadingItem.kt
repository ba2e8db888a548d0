/*
 * Makes a lazy-list entry from the activity's LoadingPlaceholder composable; the scope argument is
 * unused.
 */
package com.torvavik.screens.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class LoadingItem(
    private val activity: AllChatsActivity
) {

    @Composable
    fun invoke(
        item: LazyItemScope
    ) {
        activity.LoadingPlaceholder()
    }
}
