/*
 * Draws one walking-story image for a horizontal list item at the given index. It reads the
 * current `videos` list from the shared page state and shows that entry as a cropped, rounded
 * image.
 */
package com.torvavik.screens.shop.landing_page

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import shop.model.WalkingLandingPage
import widgets.NetworkImage

class StoryItemContent(private val storiesState: MutableState<WalkingLandingPage>) : @Composable LazyItemScope.(Int) -> Unit {
    /** Renders the walking story image at [index] with rounded corners. */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Each entry of `videos` is passed to `NetworkImage` as the image model. The index must
        // lie within the list. Clipping comes before the fixed 163 by 260 dp size, and `Crop`
        // fills that box without letterboxing.
        NetworkImage(
            model = storiesState.value.videos[index],
            description = "Walking Stories Images",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .width(163.dp)
                .height(260.dp),
            contentScale = ContentScale.Crop
        )
        // This spacer follows the image outside its clip, adding 12.dp after each story.
        Spacer(modifier = Modifier.size(12.dp))
    }
}
