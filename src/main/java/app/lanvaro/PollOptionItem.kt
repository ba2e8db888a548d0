/*
 * Draws a poll option inside a Card as a tappable column holding a round image, a one-line title
 * and a centered subtitle of up to two lines. A tap anywhere in the column runs a GroupClickAction
 * built from the owning fragment and the title.
 */
package app.lanvaro

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.layout.ComposeText
import app.design.fonts.AppFonts

/** Card content: a round image with a title and a subtitle below it. */
class PollOptionItem(
    private val owner: LanvaRoFragment,
    private val title: String?,
    private val imageResId: Int,
    private val subtitle: String?,
) {
    /**
     * The scope parameter lets the Card's ColumnScope be passed in, but the body does not use it.
     */
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        // The padding comes after the fixed 218dp height, so it sits inside that height, and
        // SpaceEvenly splits the space left over into equal gaps around the three children.
        Column(
            modifier = Modifier
                .clickable(onClick = GroupClickAction(owner, title))
                .fillMaxWidth()
                .height(218.dp)
                .padding(vertical = 10.dp),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The image is scaled to fill a 102dp square and then clipped to a circle.
            Image(
                painter = painterResource(imageResId),
                contentDescription = "group image",
                modifier = Modifier.size(102.dp).clip(CircleShape),
                contentScale = ContentScale.Crop,
            )
            // A null title shows as an empty string, and a longer title is cut to one line with an
            // ellipsis.
            ComposeText(
                text = title.orEmpty(),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFonts.sansFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // The subtitle uses the primary color and wraps to at most two centered lines.
            ComposeText(
                text = subtitle.orEmpty(),
                modifier = Modifier.padding(horizontal = 6.dp),
                color = MaterialTheme.colorScheme.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
        }
    }
}
