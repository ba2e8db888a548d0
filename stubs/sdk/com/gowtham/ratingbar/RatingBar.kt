// Stand-in for the Compose rating bar library (com.gowtham.ratingbar, not served): a row of five
// stars, filled up to the value; tapping a star rates up to it.
package com.gowtham.ratingbar

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** How far one tap moves the rating: whole stars or halves. */
enum class StepSize { ONE, HALF }

private const val STARS = 5

@Composable
fun RatingBar(
    value: Float,
    modifier: Modifier = Modifier,
    size: Dp = 26.dp,
    spaceBetween: Dp = 6.dp,
    stepSize: StepSize = StepSize.ONE,
    painterEmpty: Painter,
    painterFilled: Painter,
    onValueChange: (Float) -> Unit,
    onRatingChanged: (Float) -> Unit,
) {
    Row(modifier, horizontalArrangement = Arrangement.spacedBy(spaceBetween)) {
        for (star in 1..STARS) {
            // A half step rates a star that is not yet reached at half, a second tap fills it.
            val tapped = if (stepSize == StepSize.HALF && value < star - 0.5f) star - 0.5f else star.toFloat()
            Image(
                painter = if (value >= star - 0.5f) painterFilled else painterEmpty,
                contentDescription = "star $star",
                modifier = Modifier.size(size).clickable {
                    onValueChange(tapped)
                    onRatingChanged(tapped)
                },
            )
        }
    }
}
