/*
 * Draws one testimonial card for a horizontal list. `ProductCardRowBuilder` creates it per item
 * and passes an index in `0 until testimonials.count()`. It reads the testimonial from the shared
 * page state on each composition, so a state update redraws the card. The card is a fixed-size
 * bordered column: a one-line title, a row of five star slots, an author and date line, and a body
 * of up to three lines.
 */
package com.torvavik.screens.shop.landing_page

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
import theme.AppFontFamily
import theme.StarTint
import util.formatDate

class RatingItemContent(private val pageState: MutableState<GroomingLandingPage>) : @Composable LazyItemScope.(Int) -> Unit {
    /** Renders the testimonial at [index] as a bordered card with its star rating. */
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must be a valid position in `testimonials`. The list builder guarantees this
        // only as long as the count it used still matches the current list.
        val rating = pageState.value.testimonials[index]
        // The border is applied before the padding, so the 12.dp inset sits inside the rounded
        // outline. The size is fixed at 249 by 181 dp whatever the text length, and ellipsis
        // handles the overflow.
        Column(
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(18.dp))
                .width(249.dp)
                .height(181.dp)
                .padding(12.dp)
        ) {
            /** Title of the rating. */
            Text(
                rating.title,
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFontFamily,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Stars are filled for the rating and unfilled for the rest out of five. For example,
            // rating 3 draws three filled and two unfilled.
            Row {
                // `repeat` runs zero times for a count of zero or less, so a negative rating draws
                // no filled stars.
                repeat(rating.rating) {
                    Icon(
                        painter = painterResource(R.drawable.star_foreground),
                        contentDescription = "Filled Star",
                        modifier = Modifier.size(16.dp),
                        tint = StarTint
                    )
                    // Every star, including the last, is followed by a 4.dp gap.
                    Spacer(modifier = Modifier.size(4.dp))
                }
                // A rating above 5 gives a negative count here, which draws no unfilled stars. A
                // negative rating gives more than five unfilled stars.
                repeat(5 - rating.rating) {
                    Icon(
                        painter = painterResource(R.drawable.star_background),
                        contentDescription = "Unfilled Star",
                        modifier = Modifier.size(16.dp),
                        tint = StarTint
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                }
            }
            // This gap separates the stars from the author line.
            Spacer(modifier = Modifier.size(8.dp))
            /** Rating details and reviewer information. */
            Text(
                text = "by ${rating.author} ~ ${formatDate(rating.date)}",
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            // This gap separates the author line from the body text.
            Spacer(modifier = Modifier.size(10.dp))
            /** Rating comment or feedback text. */
            Text(
                rating.body,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )
        }
        // This spacer sits outside the bordered Column, so it adds space after the card rather
        // than inside its outline.
        Spacer(modifier = Modifier.size(12.dp))
    }
}
