package rating

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

/** How the stars are laid out; the app uses the plain row. */
enum class RatingBarStyle { Default }

/**
 * Five stars of [starSize], [starSpacing] apart, filled up to [rating]. A tap rates up to the
 * star tapped: [onRatingChange] gets the new rating, and [onHoverChange] sees it first.
 */
@Composable
fun RatingBar(
    rating: Float,
    starSize: Dp,
    starSpacing: Dp,
    style: RatingBarStyle,
    painterEmpty: Painter,
    painterFilled: Painter,
    onRatingChange: (Float) -> Unit,
    onHoverChange: (Float) -> Unit
) {
    com.gowtham.ratingbar.RatingBar(
        value = rating,
        size = starSize,
        spaceBetween = starSpacing,
        painterEmpty = painterEmpty,
        painterFilled = painterFilled,
        onValueChange = onHoverChange,
        onRatingChanged = onRatingChange
    )
}
