/*
 * Supplies the page body for a pager of event images. Each page index picks one URL from the list,
 * and Coil's AsyncImage draws it cropped into a rounded 0.85 aspect frame. The same default
 * drawable is shown while the image loads and when loading fails.
 */
package app.events.ui2

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import coil.compose.AsyncImage
import com.app.sploot.R
import androidx.compose.foundation.pager.PagerScope as f_2

private class ImagePagerPage(
    private val imageUrls: List<String>,
) {
    /**
     * An empty URL is passed as a null model instead of an empty string. page must be a valid
     * index into imageUrls, because the lookup throws otherwise.
     */
    val content: @Composable f_2.(page: Int) -> Unit = { page ->
        val url = imageUrls[page].takeIf { it.isNotEmpty() }
        AsyncImage(
            model = url,
            contentDescription = "Full image",
            modifier = Modifier.padding(horizontal = 2.dp)
                .aspectRatio(0.85f)
                .clip(RoundedCornerShape(16.dp)),
            placeholder = painterResource(R.drawable.default_image),
            error = painterResource(R.drawable.default_image),
            contentScale = ContentScale.Crop
        )
    }
}
