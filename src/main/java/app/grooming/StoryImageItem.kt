/*
 * Renders one image tile of a lazy list. The entry at the given index in the shared
 * WalkingLandingPage state's videos is loaded with Coil's AsyncImage. It is cropped into a rounded
 * 163×260dp frame, and a 12dp spacer follows it.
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
import shop.model.WalkingLandingPage

class StoryImageItem(private val state: MutableState<WalkingLandingPage>) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Reading state.value during composition makes the tile recompose when the page is
        // replaced. The index must lie within videos, because get throws for any other value.
        val imagePath = state.value.videos.get(index)
        // Crop fills the fixed frame and trims any overflow, and the clip then rounds the corners
        // of the cropped result.
        AsyncImage(
            model = imagePath,
            contentDescription = "Walking Stories Images",
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .width(163.dp)
                .height(260.dp),
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.size(12.dp))
    }
}
