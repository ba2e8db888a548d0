/*
 * Draws a product's rating summary and its review cards. showRatings turns the star-count map into
 * five counts ordered from 5 stars down to 1. It shows the average, a star bar and the total, then
 * one drawRatingBar row per star level. The reviews follow, each drawn by showReview, either in a
 * vertical list or in a horizontal strip chosen by showAll. The composables share no state and
 * only read the model they are given.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.StepSize
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.model.TotalRatingsModel
import app.shop.search.ShopifyReviewsData
import app.util4.formatTimeAgo
import app.design.fonts.AppColors
import app.design.fonts.AppFonts

/**
 * Draws one distribution row: a "N Star" label, then up to two weighted boxes that split the width
 * left after the label. The filled box has weight ratings/totalRatings and the empty box
 * (totalRatings - ratings)/totalRatings, so together they fill the row. For example, with 10 total
 * and 3 ratings the weights are 0.3 and 0.7. When ratings equals totalRatings only the filled box
 * is drawn. When both are 0, neither box is drawn.
 */
@Composable
fun drawRatingBar(totalRatings: Int, ratings: Int, rating: Int) {
    Row(
        modifier = Modifier.fillMaxWidth().height(24.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            "$rating Star",
            modifier = Modifier.align(Alignment.CenterVertically).padding(horizontal = 8.dp),
            color = MaterialTheme.colorScheme.onBackground,
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = AppFonts.sansFamily
        )
        // Filled part of the bar, sized by the share of ratings with this star count
        if (totalRatings > 0 && ratings > 0) {
            Box(
                modifier = Modifier
                    .weight(ratings.toFloat() / totalRatings)
                    .height(13.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(AppColors.ratingBarFill)
            )
        }
        // Remaining empty part of the bar
        if (totalRatings != ratings) {
            // The 1f fallback covers a zero total with a nonzero count: the filled box is skipped
            // and the empty box takes the whole width.
            val percentAvg = if (totalRatings > 0) (totalRatings - ratings).toFloat()/ totalRatings  else 1f
            Box(
                modifier = Modifier
                    .weight(percentAvg)
                    .height(13.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(MaterialTheme.colorScheme.surfaceVariant)
            )
        }
    }
    // The spacer is emitted after the Row into the caller's layout, so in showRatings' Column each
    // bar row is followed by a 4dp gap.
    Spacer(modifier = Modifier.height(4.dp))
}

@Composable
fun showRatings(
    shopViewModel: ShopViewModel,
    productId: Long,
    totalReviews: TotalRatingsModel,
    showAll: Boolean = false
) {
    // Index 0 holds the 5-star count and index 4 the 1-star count, and a missing key counts as 0.
    // The loop below depends on this order.
    val mapData = arrayListOf(
        totalReviews.stars["5"] ?: 0,
        totalReviews.stars["4"] ?: 0,
        totalReviews.stars["3"] ?: 0,
        totalReviews.stars["2"] ?: 0,
        totalReviews.stars["1"] ?: 0
    )

    // Nothing at all is drawn when there are no ratings, including the review list.
    if (totalReviews.totalCount > 0) {
        Column {
            Row(modifier = Modifier.padding(16.dp)) {
                Column {
                    Spacer(modifier = Modifier.height(8.dp))
                    // Shows the average with one decimal using the default locale, so 4.26 becomes
                    // "4.3", and some locales use a comma as the separator.
                    Text(
                        text = String.format("%.1f", totalReviews.averageRating),
                        modifier = Modifier.padding(end = 8.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 45.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.sansFamily
                    )
                    // Both callbacks do nothing, so the bar only displays the average and no tap
                    // is stored.
                    RatingBar(
                        value = totalReviews.averageRating,
                        size = 10.dp,
                        spaceBetween = 2.dp,
                        stepSize = StepSize.ONE,
                        painterEmpty = painterResource(R.drawable.star_background),
                        painterFilled = painterResource(R.drawable.star_foreground),
                        onValueChange = {},
                        onRatingChanged = {}
                    )
                    Text(
                        text = "${totalReviews.totalCount} Ratings",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily
                    )
                }
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // Walks the stars from 5 down to 1 so the bars read top to bottom in that
                    // order. The index 5 - x maps x = 5 to position 0 and x = 1 to position 4 of
                    // mapData.
                    for (x in 5 downTo 1) {
                        // getOrNull with a 0 fallback keeps an index outside the list from
                        // throwing.
                        val gg = mapData.getOrNull((5 - x)) ?: 0
                        drawRatingBar(totalReviews.totalCount, gg, x)
                    }
                }
            }

            // showAll picks the layout and is passed on as isFirstMore. True gives a vertical list
            // of full-width cards, false gives a horizontal strip of fixed-width cards.
            if (showAll) {
                LazyColumn {
                    items(totalReviews.reviews) { review ->
                        showReview(
                            review = review,
                            isFirstMore = showAll
                        )
                    }
                }
            } else {
                LazyRow(verticalAlignment = Alignment.CenterVertically) {
                    items(totalReviews.reviews) { review ->
                        showReview(
                            review = review,
                            isFirstMore = showAll
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

/**
 * Accepts a null review. In that case the stars show 1, the body is empty, no image is shown, and
 * the time part of the byline is left out of the call to formatTimeAgo.
 */
@Composable
fun showReview(review: ShopifyReviewsData?, isFirstMore: Boolean) {
    // The card width has to match the list it sits in. Full width fits the vertical list, and a
    // fixed 270dp lets several cards sit side by side in the horizontal strip.
    val cardModifier = if (isFirstMore) {
        Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
    } else {
        Modifier
            .width(270.dp)
            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp))
    }
    Column(
        modifier = Modifier
            .padding(start = 5.dp, end = 5.dp)
    ) {
        Box(modifier = cardModifier) {
            Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 20.dp)) {
                RatingBar(
                    value = review?.rating?.toFloat() ?: 1f,
                    size = 10.dp,
                    spaceBetween = 2.dp,
                    stepSize = StepSize.ONE,
                    painterEmpty = painterResource(R.drawable.star_background),
                    painterFilled = painterResource(R.drawable.star_foreground),
                    onValueChange = {},
                    onRatingChanged = {}
                )
                // Puts the author name and a relative time from createdAt on one line, and
                // maxLines = 1 keeps long names from growing the card.
                Text(
                    text = "by ${review?.createdBy?.name} ~ ${
                        review?.let { formatTimeAgo(it.createdAt) }
                    }",
                    color = MaterialTheme.colorScheme.outline,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.sansFamily,
                    maxLines = 1
                )
                // The row has a fixed 110dp height, with 10dp of it used as top padding, which
                // leaves room for the 100dp picture.
                Row(
                    modifier = Modifier.height(110.dp).padding(top = 10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only the first picture of the review is shown
                    if (!review?.pictureUrls.isNullOrEmpty()) {
                        // The emptiness check above ensures that first() has an element to return.
                        AsyncImage(
                            model = review?.pictureUrls?.first(),
                            contentDescription = "Customer review img",
                            modifier = Modifier
                                .height(100.dp)
                                .size(100.dp)
                                .padding(horizontal = 5.dp)
                                .clip(RoundedCornerShape(12.dp)),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Weight 1f gives the body all the width left after the optional picture. The
                    // expanded layout allows up to 123 lines, while the horizontal strip cuts the
                    // text off at 4 lines.
                    Text(
                        text = review?.body ?: "",
                        modifier = Modifier.weight(1f).padding(start = 5.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = AppFonts.sansFamily,
                        maxLines = if (isFirstMore) 123 else 4
                    )
                }
            }
        }
    }
}
