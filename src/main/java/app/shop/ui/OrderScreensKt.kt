/*
 * Compose pieces for the order screens: a banner that asks the user to allow notifications, and a
 * card for one ordered line item. The banner's Allow button calls
 * AppUtils.openNotificationSettings with the composition's context. The card shows the item's
 * image, title, optional grooming session, total price and quantity. Tapping the card logs an
 * analytics event and opens the product page. While the item has no review, the card also shows a
 * rating area. Each way into that area logs "RateProduct_Clicked" and opens the review screen with
 * the whole line item.
 */
package app.shop.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppColors
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import app.util3.AppUtils
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.shop.PostOrderReviewActivity
import com.torvavik.screens.shop.ShopifyProductPage
import com.gowtham.ratingbar.RatingBar
import shop.model.LineItem

/**
 * Callers may replace title and body, but the Allow label and its action are fixed.
 */
@Composable
fun OrderStatusBanner(
    title:String="Your order is all set!",
    body:String="Switch on notifications to stay updated with your order status!",
) {
    // The context is read here because LocalContext can only be read during composition, not
    // inside the click lambda that uses it.
    val context= LocalContext.current
    // Modifier order matters here. The first padding is the outer margin, the grey rounded
    // background is drawn inside it, and the last padding insets the content from that fill.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .background(Color(0xFFF6F6F6), RoundedCornerShape(12.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(R.drawable.notif_new), "", Modifier.size(36.dp))
        // The weight makes this column take only the width left after the icon and the Allow text
        // are measured, so long text wraps instead of pushing the button out.
        Column(modifier = Modifier
            .padding(horizontal = 8.dp).weight(.99f)) {
            Text(
                title,
                style = TextStyle(
                    color = Color(0xFF242424),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 21.sp
                ),
            )
            Text(
                body,
                style = TextStyle(
                    color = Color(0xFF616161),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(400),
                    fontFamily = AppFonts.sansFamily,
                    lineHeight = 21.sp
                ),
            )
        }
        // The border and clickable come before the padding, so the outline and the tap area both
        // enclose the 30dp by 4dp inset around the label.
        Text(
            "Allow",
            style = TextStyle(
                color = AppColors.primary,
                fontSize = 14.sp,
                fontWeight = FontWeight(700),
                fontFamily = AppFonts.sansFamily,
                lineHeight = 21.sp
            ),
            modifier = Modifier
                .border(1.dp, AppColors.primary, RoundedCornerShape(8.dp))
                .clickable {
                    AppUtils.openNotificationSettings(context)
                }.padding(horizontal = 30.dp, vertical = 4.dp)
        )
    }
}

/**
 * Context and analytics are passed in rather than read from composition. Every event here sends
 * source as prevFrag.
 */
@Composable
fun ProductCard(
    context: Context,
    analytics: AnalyticsTracker,
    source: String,
    itemData: LineItem
) {
    Row(
        Modifier
            .clickable {
                // The event is logged before the product page is started.
                analytics.trackEvent(
                    "ProductItem_Clicked",
                    prevFrag = source,
                    productName = itemData.productTitle,
                    productType = itemData.productType,
                    productId = itemData.productId.toString()
                )
                // The product page gets only the id and type as extras, not the rest of the line
                // item.
                val intent = Intent(context, ShopifyProductPage::class.java)
                intent.putExtra("productId", itemData.productId)
                intent.putExtra("productType", itemData.productType)
                context.startActivity(intent)
            }
            .padding(horizontal = 10.dp)
            .padding(top = 10.dp)
    ) {
        AsyncImage(itemData.productImage, null, Modifier.size(60.dp))
        Column(Modifier.padding(start = 12.dp)) {
            // A null productTitle shows the fixed fallback text instead.
            Text(
                itemData.productTitle ?: "Torvavik services", fontSize = 13.sp,
                fontFamily = AppFonts.sansFamily,
                fontWeight = FontWeight.Bold
            )
            // The session line appears only when groomingSession is non-null, and scheduledAt is
            // shown through its string form.
            itemData.groomingSession?.let { session ->
                val sessionDate = session.scheduledAt
                Text(
                    modifier = Modifier,
                    text = "Session booked: $sessionDate",
                    color = MaterialTheme.colorScheme.secondary,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFonts.sansFamily
                )
            }
            val quantity = itemData.quantity
            // The total is price as a Double times quantity as an Int. For example, price 249.5
            // and quantity 2 give 499.0, shown as "Rs. 499.0". A null quantity counts as 0 and
            // gives 0.0, while a null price makes the whole amount null.
            val amount = itemData.price?.toDouble()?.times(quantity?.toInt() ?: 0)
            Text(
                "Rs. $amount",
                Modifier.padding(top = 10.dp, bottom = 5.dp),
                color = AppColors.accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily
            )
            // Quantity is printed as stored, so a null shows as "Quantity: null" even though the
            // total treated it as 0.
            Text(
                "Quantity: $quantity",
                Modifier.padding(bottom = 10.dp),
                color = AppColors.mutedText,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.sansFamily
            )

            // This if has no braces and guards the whole Column, so a reviewed item shows no
            // rating area at all.
            if (itemData.review == null)
                // A tap anywhere in the rating column logs the event and opens the review screen
                // without a rating extra.
                Column(modifier = Modifier.clickable {
                    analytics.trackEvent(
                        "RateProduct_Clicked",
                        prevFrag = source,
                        productName = itemData.productTitle,
                        productType = itemData.productType,
                        productId = itemData.productId.toString()
                    )
                    val intent = Intent(context, PostOrderReviewActivity::class.java)
                    // This putExtra overload accepts itemData only because LineItem is Parcelable
                    // or Serializable.
                    intent.putExtra("productDetails", itemData)
                    context.startActivity(intent)
                }) {
                    // The remembered rating starts at 0 for each card. onValueChange keeps it
                    // current, so the rating handler below sends the value the user picked.
                    var ratingVal by remember {
                        mutableStateOf(0f)
                    }

                    // The rating handler logs the same event as the other entry points and also
                    // passes ratingVal as a Float "rating" extra.
                    RatingBar(
                        value = ratingVal,
                        onValueChange = {
                            ratingVal = it
                        },
                        painterFilled = painterResource(R.drawable.star_foreground),
                        painterEmpty = painterResource(R.drawable.star_background),
                        onRatingChanged = {
                            analytics.trackEvent(
                                "RateProduct_Clicked",
                                prevFrag = source,
                                productName = itemData.productTitle,
                                productType = itemData.productType,
                                productId = itemData.productId.toString()
                            )
                            val intent = Intent(
                                context,
                                PostOrderReviewActivity::class.java
                            )
                            intent.putExtra("productDetails", itemData)
                            intent.putExtra(
                                "rating", ratingVal
                            )

                            context.startActivity(
                                intent
                            )
                        }
                    )


                    // This text is a third entry point to the review screen. Like the column tap,
                    // it sends no rating.
                    Text(
                        "Rate this product now",
                        Modifier.clickable {
                            analytics.trackEvent(
                                "RateProduct_Clicked",
                                prevFrag = source,
                                productName = itemData.productTitle,
                                productType = itemData.productType,
                                productId = itemData.productId.toString()
                            )
                            val intent = Intent(
                                context,
                                PostOrderReviewActivity::class.java
                            )

                            intent.putExtra("productDetails", itemData)

                            context.startActivity(
                                intent
                            )
                        },
                        color = AppColors.accent,
                        fontSize = 13.sp,
                        fontWeight = FontWeight(700),
                        fontFamily = AppFonts.sansFamily
                    )
                }
        }
    }

}
