/*
 * Draws the label for one of the two booking tabs and colours it from the pager's current page.
 * Because it reads pagerState.currentPage, the highlight moves whether the page changes by a swipe
 * or by a tab tap.
 */
package app.bookings

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.AppColors.accent as HighlightColor
import theme.AppColors.Subtitle as MutedTextColor

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventTabContent(
    tabIndex: Int,
    pagerState: PagerState,
) {
    // Index 0 gives "Upcoming" and any other index gives "Past"; the caller only passes 0 or 1.
    val label = if (tabIndex == 0) "Upcoming" else "Past"
    val textColor = if (pagerState.currentPage == tabIndex) Color.White else MutedTextColor
    // The selected tab is highlighted, the other one blends into the tab row
    val backgroundColor = if (pagerState.currentPage == tabIndex) HighlightColor else MaterialTheme.colorScheme.surface

    // The 3dp padding sits outside the background, which leaves a gap around the coloured block.
    // The 12dp vertical padding sits inside it, so the highlight is taller than the text.
    Text(
        text = label,
        modifier = Modifier
            .padding(3.dp)
            .background(backgroundColor, RectangleShape)
            .padding(vertical = 12.dp)
            .fillMaxWidth(),
        color = textColor,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
