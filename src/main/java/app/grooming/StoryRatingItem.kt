/*
 * Draws one testimonial card for a lazy list item from the shared GroomingLandingPage state. The
 * testimonial at the given index supplies a one-line title, a five-slot star row, a byline with
 * the username and formatted date, and a description of up to three lines. The card has a fixed
 * 249×181dp bordered frame, and a 12dp spacer follows it. The state is read during composition, so
 * assigning a new page to it recomposes the card with fresh data.
 */
package app.grooming

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import shop.model.GroomingLandingPage
import app.design.fonts.appFontFamily
import app.design.fonts.starTint
import util.formatDate

class StoryRatingItem(private val state: MutableState<GroomingLandingPage>) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within testimonials, because get throws for any other value.
        val storyData = state.value.testimonials.get(index)
        val storyRating = storyData.stars
        // The border comes before the size modifiers, so it outlines the whole 249×181dp box.
        // Padding comes last, so the content area is 249−24 = 225dp wide and 181−24 = 157dp tall.
        Column(
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(18.dp))
                .width(249.dp)
                .height(181.dp)
                .padding(12.dp)
        ) {
            // The title is held to a single line and ellipsized when it is too long.
            Text(text = storyData.title,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = appFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1)
            Row {
                // Example: stars = 3 draws three filled stars here and two unfilled ones below.
                // Each star is 16dp plus a 4dp spacer, so a full row is 5 × 20 = 100dp wide.
                for (i in 0 until storyRating) {
                    Icon(painter = painterResource(R.drawable.star_foreground), contentDescription ="Filled Star", modifier = Modifier.size(16.dp),
                        tint = starTint
                    )
                    Spacer(Modifier.size(4.dp))
                }

                // The rest of the five stars are drawn unfilled
                for (i in 0 until 5-storyRating){
                    // When stars is above 5, the range 0 until 5−stars is empty, so only filled
                    // stars appear.
                    Icon(painter = painterResource(R.drawable.star_background), contentDescription ="Unfilled Star", modifier = Modifier.size(16.dp),
                        tint = starTint
                    )
                    Spacer(Modifier.size(4.dp))
                }
            }
            Spacer(Modifier.size(8.dp))


            // The byline may wrap to two lines. Its lineHeight equals its fontSize, which keeps
            // the two lines tight.
            Text(text ="by ${storyData.username} ~ ${formatDate(storyData.date)}",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = appFontFamily,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2)
            Spacer(Modifier.size(10.dp))
            // Long descriptions stop after three 20sp lines and end with an ellipsis.
            Text(text = storyData.description,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = appFontFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3)
        }
        // This spacer sits outside the Column. It adds 12dp after the bordered card within the
        // same item, not inside the border.
        Spacer(Modifier.size(12.dp))

    }
}
