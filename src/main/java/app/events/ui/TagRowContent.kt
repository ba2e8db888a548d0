package app.events.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.events.EventsLPModel
import coil.compose.AsyncImage

/**
 * The video diaries row of the events landing page: one cover a diary, in the order the page
 * lists them. The list is read when the row lays out, so a new page shows its own diaries.
 */
class TagRowContent(private val state: MutableState<EventsLPModel>) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val diaries = state.value.videoDiaries
        scope.items(diaries.size) { index ->
            AsyncImage(
                model = diaries[index],
                contentDescription = "Video Diary",
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .width(163.dp)
                    .height(260.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.size(12.dp))
        }
    }
}
