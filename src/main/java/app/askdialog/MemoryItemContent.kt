/*
 * Draws the memory at a given list position as an image loaded asynchronously from its imageUrl,
 * cropped and clipped to rounded corners. Tapping anywhere in the padded, full-width box passes
 * that memory to onClick.
 */
package app.askdialog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torvavik.model.home.MemoryModel

class MemoryItemContent(
    private val items: List<MemoryModel>,
    private val onClick: (MemoryModel) -> Unit,
) {
    @Composable
    operator fun invoke(index: Int) {
        // The index must lie within items; an index left over after the list shrinks throws here.
        val memory = items[index]
        Box(
            modifier = Modifier
                .padding(start = 20.dp)
                .fillMaxWidth()
                .clickable { onClick(memory) }
        ) {
            AsyncImage(
                model = memory.imageUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .size(336.dp, 193.dp)
                    .clip(RoundedCornerShape(16.dp))
            )
        }
    }
}
