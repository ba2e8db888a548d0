/*
 * Renders one product card: an image, a coins-earned strip, a title padded to two lines, prices,
 * and a cart control at the bottom. The cart count is kept in local quantity state. That state is
 * loaded from the cart repository whenever the product or the selected variant changes. The card's
 * buttons then change it right away, before the matching ShopViewModel call runs in a coroutine
 * and onCartUpdated(true) fires. Products with more than one variant hand quantity changes to
 * ProductVariantsBottomSheet, whose callback writes back into the same state, and tapping the card
 * body logs an event and opens the product page activity.
 */
package app.compose.button

import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import app.cart.ProductVariantsBottomSheet
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.ShopifyProductPage
import com.torvavik.screens.shop.model.CoinsPercentage
import kotlinx.coroutines.launch
import shop.model.ShopProductsModel as Product
import shop.model.ItemPrice as ProductVariant
import theme.AppFontFamily
import theme.BorderColor
import theme.PrimaryColor
import app.util3.AnalyticsTracker as Analytics
import app.util3.AppUtils
import app.util3.SharedPrefManager
import app.util3.launchOnIo as launchInBackground
import kotlin.math.roundToInt

/**
 * Composable card for data; a null productClickedType falls back to the same event name as its
 * default when the card is tapped, and openSource is sent as the screen name on every analytics
 * event.
 */
@Composable
fun ProductView(
    data: Product,
    analytics: Analytics,
    shopViewModel: ShopViewModel,
    source: String,
    sheetTransitionName: String? = null,
    productClickedType: String? = "ProductItem_Clicked",
    openSource: String? = "shop",
    fragManager: FragmentManager,
    sharedPrefManager: SharedPrefManager,
    onCartUpdated: (Boolean) -> Unit
) {
    // Starts at 0, so the card shows the Add button until the stored cart count has loaded; it is
    // remembered without a key, so it survives recomposition and is only replaced by the load
    // effect or the buttons.
    val quantity = remember { mutableStateOf(0) }

    // Keyed on the product id, so a card reused for another product resets to that product's first
    // variant; a null or empty variant list gives null, and the card only reads this state, never
    // changes it.
    val selectedVariant = remember(data.id) {
        mutableStateOf<ProductVariant?>(
            data.variants?.firstOrNull()
        )
    }

    // Not remembered, so the stored JSON is read and parsed again on every recomposition; a
    // missing, blank or unparseable value leaves null, which makes the coin estimate below fall
    // back to 2 percent.
    val coinsPercentage = run {
        var _coinsPercentage: CoinsPercentage? = null
        // let on a nullable String runs the block even when the preference is absent; the
        // isNullOrBlank check inside does the filtering.
        sharedPrefManager.prefs.getString("coinsPercentage", null).let {
            if (!it.isNullOrBlank()) {
                try {
                    val element = JsonParser.parseString(it)
                    // Parsing errors are caught so a malformed stored value cannot stop the card
                    // from drawing; they are printed and reported through AppUtils instead.
                    val res = Gson().fromJson(element, CoinsPercentage::class.java)
                    _coinsPercentage = res
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                }
            }
        }

        _coinsPercentage
    }

    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on the product id and selected variant, so the stored cart count is loaded when the card
    // shows a product or variant, and later changes made on this card are kept. A missing
    // product id is looked up as 0, and a null result counts as 0.
    LaunchedEffect(data.id, selectedVariant.value) {
        launchInBackground {
            val qu = shopViewModel.cartRepository.getStock(data.id ?: 0L)
            quantity.value = qu ?: 0
        }
    }

    // The fixed 143 dp width sets the card size in a row; the clickable on the whole Column means
    // any tap not taken by an inner clickable opens the product page.
    Column(
        modifier = Modifier
            .width(143.dp)
            .padding(horizontal = 8.dp)
            .padding(top = 15.dp)
            .clickable {
                // Logged before the activity starts; productId is data.id.toString(), so a null id
                // is sent as the text "null".
                analytics.logEvent(
                    eventName = productClickedType ?: "ProductItem_Clicked",
                    screenName = openSource,
                    productName = data.title,
                    productType = data.productType,
                    productId = data.id.toString(),
                    variantName = selectedVariant.value?.title,
                    sectionName = sheetTransitionName
                )
                // The product page gets only the id and product type as extras; the same two
                // extras are used by the dog-walking branch of the Add button.
                val intent = Intent(context, ShopifyProductPage::class.java)
                intent.putExtra("productId", data.id)
                intent.putExtra("productType", data.productType)
                context.startActivity(intent)
            }
    ) {
        // Shows the first image only; a null or empty image list gives a null model, so nothing is
        // loaded in the square slot.
        AsyncImage(
            model = data.images?.firstOrNull()?.src,
            contentDescription = "Order again img",
            modifier = Modifier
                .fillMaxWidth(1f)
                .aspectRatio(1f)
                .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
            contentScale = ContentScale.Crop
        )
        // Full-width strip under the image with a fixed four-stop horizontal gradient behind the
        // coin text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFFE79B37),
                            Color(0xFFF8D577),
                            Color(0xFFFDD074),
                            Color(0xFFE79B37)
                        )
                    )
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Coins are estimated from the most expensive variant
            val maxPriceVariant = data.variants?.maxByOrNull { it.price?.toDouble() ?: 0.0 }
            // The price is scaled by shopEarnPercentage times 0.01, or by 0.02 when no setting was
            // stored, then rounded; for example a top price of 499 with a stored percentage of 5
            // gives 499 × 0.05 = 24.95, shown as 25, and with no stored setting 499 × 0.02 = 9.98,
            // shown as 10.
            val earnCoins = maxPriceVariant?.price?.let {
                (it.toDouble() * (coinsPercentage?.let { percentage -> percentage.shopEarnPercentage * 0.01 } ?: 0.02)).roundToInt()
            }
            // Two spans in one Text, so the plain lead-in and the coloured coin count stay on a
            // single line at the same size.
            val earnText = buildAnnotatedString {
                withStyle(SpanStyle(color = Color.Black, fontSize = 11.sp, fontWeight = FontWeight.Normal)) {
                    append("Earn upto ")
                }
                withStyle(SpanStyle(color = Color(0xFF8D4011), fontSize = 11.sp, fontWeight = FontWeight.SemiBold)) {
                    append("$earnCoins coins")
                }
            }
            // weight(1f) lets the text take the space left beside the coin icon, and maxLines = 1
            // keeps the strip one line tall.
            Text(
                text = earnText,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 4.dp),
                fontFamily = AppFontFamily,
                lineHeight = 18.sp,
                maxLines = 1
            )
            // Fixed 15 dp coin icon at the end of the strip.
            AsyncImage(
                model = R.drawable.ic_torvavik_coin,
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(15.dp)
            )
        }

        val configuration = LocalConfiguration.current
        val density = LocalDensity.current
        // A null title is replaced by a fixed fallback text so the measurement and Text below
        // always get a string.
        val title = data.title ?: "Brightpaw services"
        // Titles that fit on one line get a trailing line break so every card shows two title lines
        val displayTitle = remember(title) {
            // Measures the title with a TextPaint set to 11 sp in pixels and the sans-serif
            // typeface, and compares that width with the screen width less 20, converted through
            // the current density.
            val paint: Paint = TextPaint()
            paint.textSize = with(density) { 11.sp.toPx() }
            paint.typeface = Typeface.create("sans-serif", Typeface.NORMAL)
            if (paint.measureText(title) <= with(density) { (configuration.screenWidthDp - 20).toDp().value }) {
                title + "\n"
            } else {
                title
            }
        }
        // maxLines = 2 with ellipsis cuts long titles at two lines; the added line break fills the
        // second line for short ones, so prices line up across cards.
        Text(
            text = displayTitle,
            modifier = Modifier.padding(top = 10.dp, bottom = 4.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = AppFontFamily,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2
        )

        // Both prices are converted to Float only to decide whether a struck-through original
        // price is shown.
        val compareAtPrice = selectedVariant.value?.compareAtPrice?.toFloat()
        val price = selectedVariant.value?.price?.toFloat()
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The old price shows only when both values exist and compareAtPrice is strictly
            // higher; for example 599 against 499 shows a struck ₹599 followed by ₹499, while
            // equal prices show just ₹499.
            if (compareAtPrice != null && price != null && compareAtPrice > price) {
                Text(
                    text = "\u20b9" + selectedVariant.value?.compareAtPrice?.toDouble()?.toInt(),
                    modifier = Modifier.padding(top = 6.dp, end = 4.dp, bottom = 10.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    textDecoration = TextDecoration.LineThrough
                )
            }
            Text(
                text = "\u20b9" + selectedVariant.value?.price?.toDouble()?.toInt(),
                modifier = Modifier.padding(top = 6.dp, bottom = 10.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFontFamily
            )
        }

        // A count of 0 shows the Add or options button; any other count shows Remove for GROOMING
        // products or a quantity control for other types.
        if (quantity.value == 0) {
            Box(
                modifier = Modifier
                    .height(30.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(MaterialTheme.colorScheme.surface)
                    .border(BorderStroke(1.dp, BorderColor), RoundedCornerShape(8.dp))
                    .clickable {
                        // Dog-walking product types are not added from the card; their Add button
                        // opens the product page instead, like a tap on the card.
                        if (data.productType != "DOG_WALKING" && data.productType != "DOG_WALKING_TRIAL") {
                            // A missing variant list counts as no variants.
                            val variantCount = data.variants?.size ?: 0
                            // With several variants the choice of variant and count is left to the
                            // bottom sheet, and its callback writes the new count into quantity
                            // and notifies the caller.
                            if (variantCount > 1) {
                                val sheet = ProductVariantsBottomSheet()
                                sheet.onQuantityChanged = { count ->
                                    quantity.value = count
                                    onCartUpdated(true)
                                }
                                // The whole product is passed to the sheet as a Parcelable under
                                // "productData"; commit schedules the add, so the sheet appears
                                // after the click handler returns.
                                val bundle = Bundle()
                                bundle.putParcelable("productData", data)
                                sheet.arguments = bundle
                                fragManager.beginTransaction()
                                    .add(sheet, "productVariantsBottomsheet")
                                    .commit()
                            } else {
                                analytics.logEvent(
                                    eventName = "AddProduct_Clicked",
                                    screenName = openSource,
                                    productName = data.title,
                                    productType = data.productType.toString(),
                                    variantName = selectedVariant.value?.title,
                                    sectionName = sheetTransitionName
                                )
                                // The count is raised before the coroutine starts, so the card
                                // switches to the quantity control at once and addToCart receives
                                // the new value, 1 when starting from 0.
                                quantity.value = quantity.value + 1
                                scope.launch {
                                    shopViewModel.addToCart(data, selectedVariant.value, quantity.value)
                                    onCartUpdated(true)
                                }
                            }
                        } else {
                            val intent = Intent(context, ShopifyProductPage::class.java)
                            intent.putExtra("productId", data.id)
                            intent.putExtra("productType", data.productType)
                            context.startActivity(intent)
                        }
                    },
                contentAlignment = Alignment.Center
            ) {
                // A missing variant list counts as no variants and shows Add.
                Text(
                    text = if ((data.variants?.size ?: 0) > 1) "${data.variants!!.size} options" else "Add",
                    modifier = Modifier.padding(horizontal = 10.dp),
                    color = PrimaryColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
            }
        } else {
            // GROOMING products in the cart show a single Remove button instead of a stepper.
            if (data.productType == "GROOMING") {
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surface)
                        .border(BorderStroke(1.dp, PrimaryColor), RoundedCornerShape(8.dp))
                        .clickable {
                            // Lowers the count by one before removeFromCart runs with the new
                            // value; going from 1 to 0 brings the Add button back on the next
                            // recomposition.
                            quantity.value = quantity.value - 1
                            scope.launch {
                                shopViewModel.removeFromCart(data, selectedVariant.value, quantity.value)
                                onCartUpdated(true)
                            }
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Remove",
                        modifier = Modifier.padding(horizontal = 10.dp),
                        color = PrimaryColor,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFontFamily
                    )
                }
            } else {
                // The Box only draws the border; taps are handled by the Row inside it and by the
                // icons within that Row.
                Box(
                    modifier = Modifier
                        .height(30.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(8.dp))
                        .border(1.dp, PrimaryColor, RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.Center
                ) {
                    // Tapping anywhere on this Row opens the variants sheet, even for
                    // single-variant products, except on the minus and plus icons, whose own
                    // clickables take taps in their 13 dp area.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                val sheet = ProductVariantsBottomSheet()
                                sheet.onQuantityChanged = { count ->
                                    quantity.value = count
                                    onCartUpdated(true)
                                }
                                val bundle = Bundle()
                                bundle.putParcelable("productData", data)
                                sheet.arguments = bundle
                                fragManager.beginTransaction()
                                    .add(sheet, "productVariantsBottomsheet")
                                    .commit()
                            },
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Multi-variant products show the count between plain minus and plus signs
                        // in one Text, so every tap goes to the sheet instead of changing the
                        // count on the card.
                        if ((data.variants?.size ?: 0) > 1) {
                            Text(
                                text = "-  ${quantity.value}  +",
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = PrimaryColor,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily
                            )
                        } else {
                            Icon(
                                painter = painterResource(R.drawable.minusicon),
                                contentDescription = "Remove cart icon",
                                modifier = Modifier
                                    .size(13.dp)
                                    .clickable {
                                        // Same decrement-then-remove order as the Remove button;
                                        // removeFromCart receives the already lowered count, and
                                        // reaching 0 swaps the control back to Add.
                                        quantity.value = quantity.value - 1
                                        scope.launch {
                                            shopViewModel.removeFromCart(data, selectedVariant.value, quantity.value)
                                            onCartUpdated(true)
                                        }
                                    },
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                            Text(
                                text = quantity.value.toString(),
                                modifier = Modifier.padding(horizontal = 10.dp),
                                color = MaterialTheme.colorScheme.onSurface,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFontFamily
                            )
                            Icon(
                                imageVector = Icons.Default.Add,
                                contentDescription = "Add cart icon",
                                modifier = Modifier
                                    .size(13.dp)
                                    .clickable {
                                        // Only the plus icon logs an analytics event; the minus
                                        // icon does not.
                                        analytics.logEvent(
                                            eventName = "ItemCount_Add",
                                            screenName = openSource,
                                            productName = data.title,
                                            productType = data.productType,
                                            variantName = selectedVariant.value?.title,
                                            sectionName = sheetTransitionName
                                        )
                                        // Raised before the call, so updateCartQuantity gets the
                                        // new total for the selected variant, for example 3 after
                                        // a tap at 2; unlike add and remove, it is given only the
                                        // variant, not the product.
                                        quantity.value = quantity.value + 1
                                        scope.launch {
                                            shopViewModel.updateCartQuantity(selectedVariant.value, quantity.value)
                                            onCartUpdated(true)
                                        }
                                    },
                                tint = MaterialTheme.colorScheme.onSurfaceVariant
                            )
                        }
                    }
                }
            }
        }
    }
}
