/*
 * Draws one square cell of a lazy media grid, acting as the grid's per-index item content. Each
 * index looks up a uri and decides whether it is a video. It then shows either the activity's
 * video thumbnail or an image loaded by Coil, adding a play badge for videos. A dimmed overlay
 * with a check marks the tile whose uri equals selectedUri. Because selection is read from a
 * State, changing it recomposes the tiles, while taps hand the uri to SetPostMediaUriCopy.
 */
package app.askdialog

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.design.fonts.AppColors
import coil.compose.AsyncImage
import com.torvavik.screens.lanvaro.ui.PostMediaSelectionActivity
import com.torvavik.screens.lanvaro.ui.SetPostMediaUriCopy

class MediaItemContent (val uris: List<Uri>, val context: Context, val activity: PostMediaSelectionActivity,
    val selectedUri: State<Uri?>) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Indexes straight into uris, so an index outside the list throws; the grid's item count
        // must match uris.size.
        val uri = uris[index]
        // Not remembered, so the video check runs again on every recomposition of this tile.
        val isVideo = isFromCacheVideoMediaStore(context, uri)
        // Background is applied before the 2.dp padding, so each tile gets a surface-colored gap
        // around it. aspectRatio(1f) then makes the tile square, sized from the cell width.
        Box(modifier = Modifier
            .background(MaterialTheme.colorScheme.surface, RectangleShape)
            .padding(2.dp)
            .aspectRatio(1f)
            // Tapping a tile makes its uri the selected one.
            .clickable(onClick = SetPostMediaUriCopy(activity, uri))) {
            if(isVideo) {
                activity.VideoThumbnail(uri)
            } else {
                // ContentScale.Crop fills the square and trims whatever overflows, so wide or tall
                // images are not letterboxed.
                AsyncImage(
                    model = uri, contentDescription = null, modifier = Modifier
                        .aspectRatio(1f), contentScale = ContentScale.Crop
                )
            }
            // Later Box children draw on top of earlier ones, so the badge sits over the
            // thumbnail.
            if(isVideo) {
                // The 26.dp circle around the 20.dp icon leaves a 3.dp translucent ring on each
                // side.
                Box(
                    modifier = Modifier
                        .clip(CircleShape)
                        .align(Alignment.Center)
                        .size(26.dp)
                        .background(AppColors.background.copy(alpha = 0.3f))
                ) {
                    Icon(
                        Icons.Filled.PlayArrow,
                        "play icon",
                        Modifier
                            .align(Alignment.Center)
                            .size(20.dp),
                        tint = Color.White
                    )
                }
            }
            // Reading the State's value here subscribes this tile to selection changes. Uris are
            // compared with equals, so if the same uri appears twice in the list, both tiles show
            // as checked.
            if (selectedUri.value == uri) {
                // matchParentSize covers the whole tile without taking part in the Box's
                // measurement, so the overlay cannot change the tile's size.
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                )
                Icon(
                    Icons.Filled.Check,
                    "check icon",
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(4.dp),
                    tint = Color.White
                )
            }
        }
    }
}
