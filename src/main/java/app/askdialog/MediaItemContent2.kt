/*
 * Draws one square cell of a lazy grid of media Uris. Each cell shows a video thumbnail and a
 * centered play badge. When its Uri equals selectedUriState.value, it also shows a dark scrim and
 * a check in the top-end corner. A tap runs SetPostMediaUri with that cell's Uri. Because the
 * selection is read from a Compose State, a change to it recomposes the cells that read it, and at
 * most the cell whose Uri matches shows as selected.
 */
package app.askdialog

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import theme.AppColors
import com.torvavik.screens.lanvaro.ui.PostMediaSelectionActivity
import com.torvavik.screens.lanvaro.ui.SetPostMediaUri

internal class MediaItemContent2(
    private val mediaUris: List<Uri>,
    private val activity: PostMediaSelectionActivity,
    private val selectedUriState: State<Uri?>
) {

    /**
     * position indexes mediaUris and must be in range, or the lookup throws; scope is not used.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, position: Int) {
        // The background is drawn before the padding, so the 2 dp gap between tiles takes the
        // surface color; aspectRatio(1f) keeps each tile square at any column width.
        Box(modifier = Modifier.Companion.background(MaterialTheme.colorScheme.surface, RectangleShape)
            .padding(2.dp)
            .aspectRatio(1f)
            .clickable(onClick = SetPostMediaUri(activity, mediaUris[position]))) {
            activity.VideoThumbnail(mediaUris[position])
            // Play badge: a 26 dp circle on the overlay color at 30% alpha around a 20 dp icon,
            // which leaves a 3 dp ring on each side.
            Box(
                modifier = Modifier.Companion.clip(CircleShape)
                    .align(Alignment.Companion.Center)
                    .size(26.dp)
                    .background(AppColors.mediaOverlay.copy(alpha = 0.3f))
            ) {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "play icon",
                    modifier = Modifier.Companion.align(Alignment.Companion.Center).size(20.dp),
                    tint = Color.White
                )
            }
            // Dim the selected item and mark it with a check
            if (selectedUriState.value == mediaUris[position]) {
                // matchParentSize stretches the scrim over the tile without changing the tile's
                // measured size.
                Box(
                    modifier = Modifier.Companion.matchParentSize()
                        .background(Color.Black.copy(alpha = 0.3f))
                )
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = "check icon",
                    modifier = Modifier.align(Alignment.Companion.TopEnd).padding(4.dp),
                    tint = Color.White
                )

            }
        }
    }
}
