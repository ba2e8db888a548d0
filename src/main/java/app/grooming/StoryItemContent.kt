/*
 * Renders one story picture for a lazy list from the shared landing page state, looking it up by
 * the item index that the list passes in.
 */
package app.grooming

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
import coil.compose.AsyncImage
import shop.model.GroomingLandingPage

// One grooming story image of the lazy list, followed by a gap.
class StoryItemContent(val stories: MutableState<GroomingLandingPage>) {
    /**
     * Reads stories.value during composition, so assigning a new landing page to the state
     * recomposes the visible items. index must be a valid position in videos.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int
    ) {
        // Coil loads the model asynchronously. Crop scales the image to fill the fixed 163 by
        // 260dp box and trims the overflow, and the 12dp clip rounds the corners.
        AsyncImage(
            model = stories.value.videos[index],
            contentDescription = "Grooming Stories Images",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .width(163.dp)
                .height(260.dp),
            contentScale = ContentScale.Crop
        )

        Spacer(modifier = Modifier.size(12.dp))
    }

}
