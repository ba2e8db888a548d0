/*
 * Lazy-row content callback that emits one AvatarItemContent per entry in
 * AppContentData.walkerAvatarUrls, and every entry gets the same selection state.
 */
package com.torvavik.feature_onboarding.presentation.user_details_screen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import app.onboarding.ui.AvatarItemContent
import app.util3.AppContentData

class CategoryRowContent(
    private val state: MutableState<String>
) : Function1<LazyListScope, kotlin.Unit> {

    override fun invoke(lazyRow: LazyListScope) {
        val items = AppContentData.walkerAvatarUrls
        // Every item is handed the same MutableState instance rather than a state of its own.
        lazyRow.items(items) { item ->
            AvatarItemContent(
                item = item,
                selectedState = state
            )
        }
    }
}
