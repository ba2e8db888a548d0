/*
 * Draws one tile of a media grid in Compose. The tile has a square, cropped thumbnail that opens
 * the item on tap, a tinted play icon for video types, and a rounded Download chip in the
 * bottom-right corner. The constructor holds the item list, the view that handles the open and
 * download actions, and the tile size. Each invoke renders the item at the given index.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvavik.screens.chat.AllMediaView
import com.torvavik.screens.chat.DownloadMediaAction
import com.torvavik.screens.chat.OpenMediaAction
import com.app.sploot.R
import java.util.Locale
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * padding is used as the thumbnail's side length in dp, not as spacing; for example, 120f gives a
 * 120.dp square.
 */
class MediaItemsLambda(
    private val items: List<Attachment2>,
    private val view: AllMediaView,
    private val padding: Float
) {

    @Composable
    operator fun invoke(index: Int) {
        // index must lie within items; an index out of range throws IndexOutOfBoundsException.
        val item = items[index]
        // An OpenMediaAction built for this view and item is the tap handler for the whole tile.
        Box(modifier = Modifier.clickable(onClick = OpenMediaAction(view, item))) {
            AsyncImage(
                model = item?.url,
                contentDescription = "1 media",
                modifier = Modifier.size(padding.dp),
                contentScale = ContentScale.Crop
            )

            // Videos get a play icon over the thumbnail
            if (item.type?.lowercase(Locale.ROOT).toString().contains("mp4") ||
                item.type?.lowercase(Locale.ROOT).toString().contains("mov")
            ) {
                // Reached when the lowercased type contains "mp4" or "mov", so "MP4" matches too;
                // a null type becomes the string "null" and draws no icon.
                AsyncImage(
                    model = R.drawable.video_svg_ios,
                    contentDescription = "video play icon",
                    modifier = Modifier.size(20.dp).align(Alignment.Center),
                    contentScale = ContentScale.Crop,
                    colorFilter = ColorFilter.tint(AppColors.videoIconTint)
                )
            }

            // The chip has its own clickable, which starts a DownloadMediaAction for the same
            // item; being the inner clickable, it takes taps on the chip rather than the tile's
            // open action.
            Row(
                modifier = Modifier.align(Alignment.BottomEnd)
                    .padding(12.dp)
                    .background(AppColors.chipBackground, RoundedCornerShape(99))
                    .padding(vertical = 4.dp)
                    .clickable(onClick = DownloadMediaAction(view, item)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    "Download",
                    modifier = Modifier.padding(start = 10.dp),
                    color = Color.Black,
                    fontSize = 12.sp,
                    fontFamily = AppFonts.primary
                )
                AsyncImage(
                    model = R.drawable.download_pdf_svg,
                    contentDescription = "download icon",
                    modifier = Modifier.padding(start = 12.dp).size(15.dp),
                    colorFilter = ColorFilter.tint(Color.Black)
                )
                // The trailing 10.dp spacer mirrors the label's 10.dp start padding, so the chip's
                // content sits evenly.
                Spacer(Modifier.width(10.dp))
            }
        }

    }
}
