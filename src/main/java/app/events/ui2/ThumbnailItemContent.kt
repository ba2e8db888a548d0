/*
 * Renders one thumbnail in the strip that sits beside the image pager. The item at each index
 * loads its URL with Coil, and it draws a green border when its index equals the pager's current
 * page. A click launches ThumbnailClickAction, so the pager and the list both jump to that index.
 * pagerState and listState are shared with the pager side, which keeps the selection in step with
 * any page change.
 */
package app.events.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.border
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.app.sploot.R
import androidx.compose.foundation.pager.PagerState as h_2
import kotlinx.coroutines.CoroutineScope

private class ThumbnailItemContent(
    private val imageUrls: List<String>,
    private val pagerState: h_2,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
) {
    val content: @Composable LazyItemScope.(index: Int) -> Unit = { index ->
        val url = imageUrls[index].takeIf { it.isNotEmpty() }
        val isSelected = index == pagerState.currentPage
        val thumbnailModifier = Modifier.height(90.dp).width(70.dp)
            .clip(RoundedCornerShape(8.dp)).border(
                width = 2.dp,
                color = if (isSelected) Color.Green else Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            ).clickable(onClick = ThumbnailClickAction(scope, pagerState, index, listState))

        AsyncImage(
            model = url,
            contentDescription = "Thumbnail",
            modifier = thumbnailModifier,
            placeholder = painterResource(R.drawable.default_image),
            error = painterResource(R.drawable.default_image),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(8.dp))
    }
}
