/*
 * Renders one business listing as a Compose card when the instance is called like a function
 * inside a composition. The invoke method first derives display values from the listing: the first
 * image URL, the capitalised first category and city, a fallback name, and an average rating. It
 * then lays these out as an image beside a text column, with a full-width button underneath.
 * Tapping the button runs a ViewListingClickAction built from the same listing and the products
 * object passed to the constructor.
 */
package app.shop.ui

import androidx.compose.foundation.background
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.gowtham.ratingbar.RatingBar
import com.torvavik.screens.business.dataModel.BusinessListing
import com.torvavik.screens.shop.AllProducts
import java.util.Locale

/**
 * Card for a business listing: image, name, category, city, star rating and a "View Listing" button.
 */
class BusinessListingContent(
    private val listing: BusinessListing,
    private val products: AllProducts
) {
    @Composable
    operator fun invoke() {
        // Only the first media URL is used. If the list is empty, AsyncImage receives a null
        // model.
        val mediaUrl = listing.mediaUrls.firstOrNull()
        // A missing or empty name becomes "". Otherwise only the first character is title-cased
        // using the default locale, so "pet care" becomes "Pet care".
        val category = listing.categories.firstOrNull()?.name?.takeIf { it.isNotEmpty() }?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } ?: ""
        // The city follows the same rule; a null city, a null name or an empty name all yield "".
        val cityName = listing.address.city?.name?.takeIf { it.isNotEmpty() }?.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        } ?: ""
        val businessName = listing.name ?: "Listing"
        // Gives the average stars per reviewer, and the zero check keeps the division from running
        // with no reviewers. For example, 18 stars from 4 reviewers gives 4.5, and 0 reviewers
        // gives 0.
        val rating = if (listing.rating.totalReviewers != 0) (listing.rating.totalStars / listing.rating.totalReviewers) else 0.0f

        Column {
            Row(modifier = Modifier.padding(10.dp)) {
                // The image is a fixed 100dp square. Crop scales it to fill the square while
                // keeping its aspect ratio, and trims whatever overflows.
                AsyncImage(
                    model = mediaUrl,
                    contentDescription = null,
                    modifier = Modifier.size(100.dp),
                    contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.padding(start = 12.dp)) {
                    // The name wraps to at most two lines; any text beyond that is cut off.
                    Text(
                        text = businessName,
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 21.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.sansFamily,
                        maxLines = 2
                    )

                    Text(
                        text = category,
                        color = AppColors.accent,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily
                    )
                    Text(
                        text = cityName,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontFamily = AppFonts.sansFamily
                    )

                    Row(
                        modifier = Modifier.padding(top = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The bar is display-only. Both change callbacks are empty, so it shows
                        // the average and ignores user input.
                        RatingBar(
                            value = rating,
                            size = 12.dp,
                            spaceBetween = 2.dp,
                            painterEmpty = painterResource(R.drawable.star_background),
                            painterFilled = painterResource(R.drawable.star_foreground),
                            onValueChange = {},
                            onRatingChanged = {}
                        )

                        // The value is rounded to one decimal, so 4.333 shows as 4.3.
                        // String.format uses the default locale here, so some locales show a
                        // comma, as in "4,3".
                        val ratingText = String.format("%.1f", rating)
                        Text(
                            text = ratingText,
                            modifier = Modifier.padding(start = 8.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFonts.sansFamily
                        )
                    }
                }
            }

            // Modifier order decides the layout. The padding comes first, so the 12dp side margins
            // and 10dp bottom margin stay outside the accent fill and outside the tap target. The
            // clip comes before background and clickable, so both the fill and the ripple stay
            // inside the rounded shape.
            Box(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .padding(bottom = 10.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(AppColors.accent)
                    .clickable(onClick = ViewListingClickAction(listing, products)),
                contentAlignment = Alignment.Center
            ) {
                // This inner padding sets the button's size: the text height plus 5dp above and
                // below it.
                Text(
                    text = "View Listing",
                    modifier = Modifier.padding(horizontal = 24.dp, vertical = 5.dp),
                    color = Color.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
            }
        }

    }

}
