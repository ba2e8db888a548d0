/*
 * Draws one review card for a horizontal list. The card is a fixed-size bordered column holding
 * the review title, a five-slot star row, a line with the reviewer and a relative time, and a
 * capped comment. After the column comes a 12dp spacer. Every field is read from state by the
 * given index on each composition, so a new WalkingLandingPage recomposes the card. The index must
 * be below reviews.size.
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
import app.design.fonts.appFontFamily
import app.design.fonts.starTint
import app.ui.compose.getRelativeTimeSpanString
import shop.model.WalkingLandingPage

class WalkingServiceCardItem(private val state: MutableState<WalkingLandingPage>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The border comes before the size, so it is drawn around the full 181×249dp box. The
        // padding is applied inside that box, leaving a 157×225dp content area (181−24, 249−24).
        Column(
            modifier = Modifier
                .border(1.dp, MaterialTheme.colorScheme.r(), RoundedCornerShape(18))
                .height(249.dp)
                .width(181.dp)
                .padding(12.dp)
        )
        {
            // One line with ellipsis keeps long titles from pushing the stars and text below them
            // downward.
            Text(
                text = state.value.reviews[index].title,
                color = MaterialTheme.colorScheme.i(),
                fontFamily = appFontFamily,
                fontSize = 18.sp,
                fontWeight = FontWeight.g,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            Row {
                // rating is used directly as a repeat count. Rating 3 draws three filled stars,
                // then 5−3=2 empty ones. A rating above 5 draws that many filled stars, and the
                // empty loop runs zero times because repeat does nothing for a negative count.
                repeat(state.value.reviews[index].rating) {
                    Icon(
                        painter = painterResource(id = R.drawable.star_foreground),
                        contentDescription = "Filled Star",
                        modifier = Modifier
                            .size(16.dp),
                        tint = starTint
                    )
                    // Each star carries its own 4dp spacer, so there is also a gap after the last
                    // star.
                    Spacer(modifier = Modifier.size(4.dp))
                }

                // Remaining stars up to five are drawn empty
                repeat(5 - state.value.reviews[index].rating) {
                    Icon(
                        painter = painterResource(id = R.drawable.star_background),
                        contentDescription = "Unfilled Star",
                        modifier = Modifier
                            .size(16.dp),
                        tint = starTint
                    )
                    Spacer(modifier = Modifier.size(4.dp))

                }
            }
            Spacer(modifier = Modifier.size(8.dp))

            // The relative time is computed from createdAt by getRelativeTimeSpanString at
            // composition time. A line height equal to the font size keeps the two allowed lines
            // compact.
            Text(
                text = "by ${state.value.reviews[index].reviewerName} ~ ${
                    getRelativeTimeSpanString(
                        state.value.reviews[index].createdAt
                    )
                }",
                color = MaterialTheme.colorScheme.q(),
                fontFamily = appFontFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight.e,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Spacer(modifier = Modifier.size(10.dp))

            // Within the fixed card height, at most three 20sp lines are shown; longer comments
            // end in an ellipsis instead of growing the card.
            Text(
                text = state.value.reviews[index].comment,
                color = MaterialTheme.colorScheme.q(),
                fontFamily = appFontFamily,
                fontSize = 14.sp,
                fontWeight = FontWeight.d,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
            )
        }
        Spacer(modifier = Modifier.size(12.dp))
    }
}
