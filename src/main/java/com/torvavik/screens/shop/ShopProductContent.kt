/*
 * Renders a store product detail screen in Jetpack Compose and sends every user action back to the
 * page object passed in. The class receives its state as MutableState holders and reads them
 * during composition, so Compose recomposes when they change. It hands the same holders to page
 * callbacks such as addToCart or optionItems. The screen is a Box holding a scrolling Column of
 * details and, drawn over its bottom edge, a fixed action bar whose buttons depend on product
 * type, the sold-out flag and the cart quantity. Price text is looked up from the variant matching
 * selectedVariantId, while the sale decision reads two separate price holders, and highlight cards
 * appear only when a JSON mapping is found in shared preferences.
 */
package com.torvavik.screens.shop

import android.content.SharedPreferences
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import cart.CartItem
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.gowtham.ratingbar.RatingBar
import com.gowtham.ratingbar.StepSize
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.WalkingTrialModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.shop.model.TotalRatingsModel
import app.compose.button.LabeledButton as AppButton
import components.HighlightCard
import components.ServiceBanner
import jsonutil.GsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import productmodel.ProductHighlight
import productmodel.ShopProduct
import shopui.CartPopup
import shopui.backIconContent
import theme.AppColors
import app.design.fonts.AppFonts
import app.util3.AppUtils
import utils.PriceFormatter
import widgets.FoodProfileSection
import widgets.PriceOfferSection
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlin.text.Regex

/**
 * Bundles the screen's state holders and collaborators so the composable body can reach them
 * without a long parameter list. Each field is a reference to the caller's own MutableState or
 * State object, so writes made here or through productPage callbacks are seen by the caller, and
 * the reverse. productStateHolder is a Ref.ObjectRef wrapping a SnapshotStateList and is passed on
 * unchanged to relatedProductItems. Call an instance only from a composable context.
 */
class ShopProductContent(
    private val productPage: ShopifyProductPage,
    private val productState: MutableState<ShopProduct>,
    private val gameTokenState: MutableState<GameTokenModel>,
    private val cartCountState: MutableState<Int>,
    private val isLoading: MutableState<Boolean>,
    private val ratingsState: MutableState<TotalRatingsModel>,
    private val selectedVariantId: MutableState<Long>,
    private val priceState: MutableState<Double?>,
    private val compareAtPriceState: MutableState<Double?>,
    private val coroutineScope: CoroutineScope,
    private val locationState: MutableState<String?>,
    private val navigator: ModalBottomSheetState,
    private val cityState: MutableState<WalkingCityModel?>,
    private val selectedSlots: MutableState<ArrayList<String>>,
    private val isSoldOut: MutableState<Boolean>,
    private val isBusy: MutableState<Boolean>,
    private val trialState: MutableState<WalkingTrialModel>,
    private val productFlow: State<ShopProduct?>,
    private val productStateHolder: Ref.ObjectRef<SnapshotStateList<ShopProduct>>,
    private val relatedProducts: MutableState<List<CartItem>>,
    private val cartItemState: MutableState<CartItem>,
    private val latestPlanState: MutableState<LatestPlansModel?>,
    private val errorState: MutableState<String>
) {
    /**
     * Because this is an operator invoke, an instance is called like a function, for example
     * content(), from inside a composable. It reads productState, isLoading, ratingsState,
     * isSoldOut, cartItemState and the other holders during composition, so any write to one of
     * them schedules a recomposition of this body.
     */
    @Composable
    operator fun invoke() {
        // The Box layers two children. The scrolling details column fills the screen, and the
        // action column aligned to BottomCenter is drawn over it because it comes later in the
        // same Box.
        Box(modifier = Modifier.fillMaxSize()) {
            // The id chooses between content and the loader. A null or non-zero id shows the
            // product, and only an id of exactly 0L shows productPage.LoadingContent. For example,
            // a holder whose product id is 0 shows the loader, while id 123 renders the details.
            val productId = productState.value.id
            if (productId == null || productId != 0L) {
                // verticalScroll makes the whole details column one scroll region. The option,
                // review and related rows inside use LazyRow, which scrolls horizontally, so no
                // lazy list is nested in the same direction as this scroll.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        .verticalScroll(rememberScrollState())
                        .align(Alignment.TopCenter)
                ) {
                    // Top bar row: the back button sits on the left, and the weighted Spacer
                    // pushes the token badge and the cart icon to the end edge.
                    Row(
                        modifier = Modifier
                            .padding(top = 20.dp)
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The back tap only calls onBackClicked; nothing in this screen's state is
                        // touched before the call.
                        IconButton(
                            onClick = { productPage.onBackClicked() },
                            modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp),
                            content = backIconContent
                        )
                        Spacer(Modifier.weight(1f))
                        // The token badge overlaps two children in one Box. The count text is
                        // padded 24dp on its start side and the 30dp coin image is aligned
                        // CenterStart, so the coin sits over that padding and partly over the pill
                        // background. A tap anywhere on the badge calls onGameTokenClicked.
                        Box(
                            modifier = Modifier.clickable { productPage.onGameTokenClicked() },
                            contentAlignment = Alignment.Center
                        ) {
                            // Shows the raw token value from gameTokenState through toString, with
                            // no digit grouping or other formatting.
                            Text(
                                text = gameTokenState.value.value.toString(),
                                modifier = Modifier
                                    .padding(start = 24.dp)
                                    .background(AppColors.tokenBackground, RoundedCornerShape(12.dp))
                                    .padding(horizontal = 8.dp),
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFonts.fontFamily
                                )
                            )
                            Image(
                                painter = painterResource(R.drawable.ic_torvavik_coin),
                                contentDescription = "pawtrail coin",
                                modifier = Modifier
                                    .size(30.dp)
                                    .align(Alignment.CenterStart)
                            )
                        }
                        // The cart icon and its count badge share one Box. The 20dp circle is
                        // aligned TopEnd, so it overlays the upper end corner of the icon.
                        Box(modifier = Modifier.padding(start = 4.dp)) {
                            IconButton(
                                onClick = {},
                                modifier = Modifier.align(Alignment.TopCenter)
                            ) {
                                productPage.CartIcon()
                            }
                            Box(
                                modifier = Modifier
                                    .size(20.dp)
                                    .align(Alignment.TopEnd)
                                    .background(AppColors.primary, CircleShape),
                                contentAlignment = Alignment.Center
                            ) {
                                // The count is shown as it is, so an empty cart still renders a
                                // badge that reads 0.
                                Text(
                                    text = cartCountState.value.toString(),
                                    modifier = Modifier.align(Alignment.Center),
                                    color = Color.White,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFonts.fontFamily
                                )
                            }
                        }
                    }

                    // The service banner row is shown only while isLoading is true. It disappears
                    // on the next recomposition after that holder turns false.
                    if (isLoading.value) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(Color.White),
                            verticalAlignment = Alignment.Top
                        ) {
                            ServiceBanner(
                                Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                                onClick = { productPage.onServiceBannerClicked() }
                            )
                        }
                    }

                    // A null product title is replaced by a fixed label, so the heading line is
                    // always present.
                    Text(
                        text = productState.value.title ?: "Pawtrail services",
                        modifier = Modifier
                            .padding(top = 8.dp)
                            .padding(horizontal = 16.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppFonts.fontFamily
                    )

                    // The rating row appears only when at least one rating exists. With a
                    // totalCount of 0, nothing is drawn here and the title is followed directly by
                    // the image section.
                    if (ratingsState.value.totalCount > 0) {
                        Row(
                            modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The bar is for display only: both change callbacks are empty, and
                            // StepSize.ONE limits it to whole steps. If the average is null, the
                            // bar shows five stars.
                            RatingBar(
                                value = ratingsState.value?.averageRating ?: 5f,
                                size = 10.dp,
                                spaceBetween = 2.dp,
                                stepSize = StepSize.ONE,
                                painterEmpty = painterResource(R.drawable.star_background),
                                painterFilled = painterResource(R.drawable.star_foreground),
                                onValueChange = {},
                                onRatingChanged = {}
                            )
                            // String.format with %.1f rounds to one decimal using the default
                            // locale. An average of 4.25 from 12 ratings reads as 4.3  (12), with
                            // two spaces before the bracket. In a locale that uses a decimal comma
                            // it reads 4,3  (12).
                            Text(
                                text = String.format("%.1f", ratingsState.value?.averageRating) +
                                    "  (" + ratingsState.value?.totalCount + ')',
                                modifier = Modifier.padding(start = 5.dp),
                                color = MaterialTheme.colorScheme.outline,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFonts.fontFamily
                            )
                        }
                    }

                    productPage.ProductImageSection(productState.value.images, productState.value)

                    // Finds the variant whose id equals selectedVariantId and rounds its price to
                    // a whole number. roundToInt rounds halves upward, so 499.50 becomes 500 and
                    // 499.49 becomes 499. If variants is null or no id matches, the result is
                    // null.
                    val roundedPrice = productState.value?.variants
                        ?.filter { it.id == selectedVariantId.value }
                        ?.firstOrNull()
                        ?.price
                        ?.toDouble()
                        ?.roundToInt()
                    // Without a matching variant there is no rounded price. In that case the offer
                    // section is left out entirely rather than shown with a placeholder amount.
                    // When it is shown, it receives the rounded value together with the page's
                    // fragment manager and shared preferences.
                    if (roundedPrice != null) {
                        PriceOfferSection(
                            roundedPrice,
                            productPage.supportFragmentManager,
                            productPage.sharedPref
                        )
                    }

                    // The price block on the start side takes all spare width through weight(1f).
                    // The city picker on the end side, when present, therefore keeps only the
                    // width its own content needs.
                    Row(
                        modifier = Modifier.padding(top = 20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Column(modifier = Modifier.weight(1f)) {
                            Row(
                                modifier = Modifier.padding(horizontal = 16.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // The struck-through compare-at price sits before the current
                                // price, and the Sale tag sits after it. Both appear only while
                                // isOnSale is true. That check reads the two price holders, not
                                // the selected variant.
                                if (isOnSale()) {
                                    Text(
                                        text = "₹ " + compareAtPriceText(),
                                        modifier = Modifier.padding(end = 8.dp),
                                        color = MaterialTheme.colorScheme.outline,
                                        fontSize = 15.sp,
                                        fontFamily = AppFonts.fontFamily,
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                }
                                // The current price comes from the selected variant through
                                // priceText, which formats it with PriceFormatter.
                                Text(
                                    text = "₹ " + priceText(),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFonts.fontFamily
                                )
                                Spacer(Modifier.width(8.dp))
                                if (isOnSale()) {
                                    Text(
                                        text = "Sale",
                                        modifier = Modifier
                                            .background(AppColors.sale, RoundedCornerShape(12.dp))
                                            .padding(horizontal = 6.dp, vertical = 2.dp),
                                        color = Color.White,
                                        fontSize = 13.sp,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                }
                                Spacer(Modifier.weight(1f))
                            }
                            // This tax note belongs to the full-width price row. The compact
                            // PriceColumn used in the bottom bar carries its own, differently
                            // worded note.
                            Text(
                                text = "incl. of all taxes",
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .padding(top = 6.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 13.sp,
                                fontFamily = AppFonts.fontFamily
                            )
                        }
                        // The city selector is offered only for the DOG_WALKING type.
                        // DOG_WALKING_TRIAL products get no selector in this row.
                        if (productState.value.productType == "DOG_WALKING") {
                            Row(
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .border(BorderStroke(1.dp, AppColors.primary), RoundedCornerShape(12.dp))
                                    .clickable {
                                        // Passes the coroutine scope, the location holder and the
                                        // ModalBottomSheetState to the page. The label inside this
                                        // box reads cityState, not locationState.
                                        productPage.openCityPicker(coroutineScope, locationState, navigator)
                                    },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // When no city is set, the label is empty, leaving only the
                                // dropdown arrow visible inside the bordered box.
                                Text(
                                    text = cityState.value?.name ?: "",
                                    modifier = Modifier
                                        .padding(start = 16.dp)
                                        .padding(vertical = 12.dp),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 13.sp,
                                    fontFamily = AppFonts.fontFamily
                                )
                                Icon(
                                    imageVector = Icons.Default.ArrowDropDown,
                                    contentDescription = "Dropdown icon",
                                    modifier = Modifier
                                        .padding(end = 16.dp)
                                        .padding(vertical = 12.dp)
                                        .size(16.dp),
                                    tint = MaterialTheme.colorScheme.onBackground
                                )
                            }
                        }
                    }

                    // A 12dp gap followed by a 1dp full-width rule in the outline colour separates
                    // the price area from the sections below.
                    Spacer(Modifier.height(12.dp))
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(MaterialTheme.colorScheme.outline)
                    )

                    // Food products get the food profile section between this point and a closing
                    // rule. A null userModel is replaced by a new NewUserModel, so the section
                    // always receives a model object.
                    if (productState.value?.productType == "FOOD") {
                        Column(modifier = Modifier.padding(vertical = 12.dp)) {
                            FoodProfileSection(
                                productPage.userModel ?: NewUserModel(),
                                productPage.foodProfile,
                                productPage.eventLogger
                            )
                        }
                        Spacer(
                            Modifier
                                .fillMaxWidth()
                                .height(1.dp)
                                .background(MaterialTheme.colorScheme.outline)
                        )
                    }

                    // Every type except DOG_WALKING_TRIAL shows the variant options and the
                    // stripped description. The trial type instead shows a fixed image and, when
                    // any exist, its reviews.
                    if (productState.value.productType != "DOG_WALKING_TRIAL") {
                        // A null options list is treated as empty, so no option rows are drawn.
                        for (option in productState.value.options ?: emptyList()) {
                            // An option named title in any letter case, such as Title or TITLE, is
                            // skipped together with its row. A null name does not equal title, so
                            // that option is drawn with an empty label.
                            if (!option.name.equals("title", ignoreCase = true)) {
                                Text(
                                    text = option.name?.takeIf { !it.equals("title", ignoreCase = true) } ?: "",
                                    modifier = Modifier.padding(start = 20.dp, top = 6.dp),
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 13.sp,
                                    fontFamily = AppFonts.fontFamily
                                )
                                // Each remaining option gets its own horizontal LazyRow of
                                // choices, followed by a 6dp gap.
                                LazyRow(
                                    modifier = Modifier.padding(top = 10.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Here this is the LazyRow's LazyListScope, so optionItems
                                    // adds its items directly to this row. It is also handed the
                                    // same slot, product, sold-out and busy holders that the rest
                                    // of this screen reads.
                                    productPage.optionItems(
                                        this,
                                        option,
                                        selectedSlots,
                                        productState,
                                        isSoldOut,
                                        coroutineScope,
                                        isBusy
                                    )
                                }
                                Spacer(Modifier.height(6.dp))
                            }
                        }

                        // The description arrives as HTML; tags are stripped before display
                        val description = productState.value.description
                            ?.replace(Regex("<.*?>"), "")
                            ?.trim()
                            ?: ""
                        // The description is stripped of HTML tags by the non-greedy pattern
                        // above, one tag at a time. For example, "<p>Fresh <b>chicken</b></p>"
                        // shows as "Fresh chicken". Entities such as &amp; are left as they are.
                        Text(
                            text = description,
                            modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp),
                            color = Color.DarkGray,
                            fontSize = 15.sp,
                            fontFamily = AppFonts.fontFamily,
                            lineHeight = 30.sp
                        )
                    } else {
                        // aspectRatio(0.43f) derives the height from the width as width divided by
                        // 0.43. For example, an image 360dp wide is drawn about 837dp tall.
                        Image(
                            painter = painterResource(R.drawable.img_trial_page),
                            contentDescription = "Trial",
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .aspectRatio(0.43f)
                        )
                        // Trial reviews come from trialState, not from productState or
                        // ratingsState.
                        val reviews = trialState.value.reviews
                        // Both the heading and the review row are skipped when reviews is null or
                        // has no entries.
                        if (!reviews.isNullOrEmpty()) {
                            Text(
                                text = "Rating & Reviews",
                                modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                                color = MaterialTheme.colorScheme.onBackground,
                                fontSize = 17.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = AppFonts.fontFamily,
                                lineHeight = 30.sp
                            )
                            // reviewItems receives the row's LazyListScope and the trial holder,
                            // and adds the review items to this row.
                            LazyRow {
                                productPage.reviewItems(this, trialState)
                            }
                        }
                    }

                    // Picks a default highlight set by type, reading productFlow, which is a
                    // separate State from productState. For FOOD, the food set is used unless a
                    // non-null title lacks the word food in any case. So Dog Food Pack keeps the
                    // food set, Chew Toy gets an empty list, and a null title keeps the food set
                    // because the comparison with false fails. Unlisted types get an empty list.
                    // The value is a var because the stored mapping below can replace it.
                    var highlights: List<ProductHighlight> = when (productFlow.value?.productType) {
                        "DOG_WALKING_TRIAL" -> productPage.highlightData.walking
                        "FOOD" -> if (productFlow.value?.title?.contains("food", ignoreCase = true) == false) {
                            emptyList()
                        } else {
                            productPage.highlightData.food
                        }
                        "DOG_WALKING" -> productPage.highlightData.walking
                        "GROOMING" -> productPage.highlightData.grooming
                        else -> emptyList()
                    }

                    // Highlights are only shown when a mock product is stored in preferences
                    if (readMockProduct() != null) {
                        // Inside this block, the stored JSON object is turned back into text with
                        // Gson. That text is then decoded with kotlinx.serialization as a map from
                        // each key to a list of highlights. ignoreUnknownKeys lets extra fields
                        // inside each highlight object pass without an error.
                        val gson = GsonProvider.gson
                        val staticData = gson.toJson(readMockProduct())
                        // The id becomes text for matching. A null id turns into the four letters
                        // null.
                        val productIdText = productState.value?.id.toString()
                        val json = Json { ignoreUnknownKeys = true }
                        val highlightMap = json.decodeFromString<Map<String, List<ProductHighlight>>>(staticData)
                        // The first key, in the map's iteration order, that appears anywhere
                        // inside the id text wins, so matching is by substring. For example, key
                        // 345 matches id 123456, and if both 12 and 123 are keys, whichever comes
                        // first in iteration is used. A matching key whose list is null falls back
                        // to the food set. With no match, the type-based list chosen above stays.
                        for (key in highlightMap.keys) {
                            if (productIdText.contains(key, ignoreCase = true)) {
                                highlights = highlightMap[key] ?: productPage.highlightData.food
                                break
                            }
                            productPage.highlightData
                        }
                        // Each selected highlight is drawn as one card, given the event logger and
                        // the page title as text.
                        for (highlight in highlights) {
                            HighlightCard(highlight, productPage.eventLogger, productPage.title.toString())
                        }
                    }

                    Spacer(Modifier.height(10.dp))
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(1.dp)
                            .background(MaterialTheme.colorScheme.outline)
                    )

                    // The food image appears only for FOOD products that are not sold out.
                    if (!isSoldOut.value && productState.value.productType == "FOOD") {
                        AsyncImage(
                            model = R.drawable.food_drawable_light,
                            contentDescription = "Food img",
                            modifier = Modifier.padding(top = 12.dp)
                        )
                    }

                    // The related-products heading is always shown, even when relatedProductItems
                    // adds nothing to the row below it.
                    Text(
                        text = "People also bought:",
                        modifier = Modifier.padding(start = 20.dp, top = 12.dp, end = 20.dp, bottom = 12.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.fontFamily,
                        lineHeight = 30.sp
                    )
                    // Receives the Ref wrapper itself rather than the list inside it, together
                    // with the scope and the busy holder.
                    LazyRow {
                        productPage.relatedProductItems(this, productStateHolder, coroutineScope, isBusy)
                    }
                    // The 180dp blank tail lets the last related items scroll up past the action
                    // bar that overlays the bottom of the screen.
                    Spacer(
                        Modifier
                            .fillMaxWidth()
                            .height(180.dp)
                    )
                }

                // Fixed action area over the bottom of the scroll content. It holds an optional
                // cart popup, a 5dp shadow strip, and then one of three button layouts.
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The popup needs a non-empty relatedProducts list. The count test passes for
                    // any count of zero or more, so only a negative count hides the popup.
                    if (relatedProducts.value.isNotEmpty() && cartCountState.value >= 0) {
                        CartPopup(
                            cartCountState.value,
                            relatedProducts.value,
                            productPage.eventLogger,
                            productPage,
                            productPage.title.toString(),
                            Modifier
                                .zIndex(1f)
                                .padding(bottom = 10.dp)
                        )
                    }
                    // The gradient runs from transparent at the top to half-opacity gray at the
                    // bottom, forming a 5dp shadow along the top edge of the bar.
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(5.dp)
                            .background(
                                Brush.verticalGradient(
                                    listOf(Color.Transparent, Color.Gray.copy(alpha = 0.5f))
                                )
                            )
                    )
                    // There are three layouts. GROOMING always gets the price column plus a cart
                    // button. Other types that are not sold out get either Add to cart or a
                    // quantity stepper with View Cart. Sold-out products of other types get the
                    // price column plus Book Now. The grooming test comes first, so a sold-out
                    // grooming product still shows its cart button.
                    Column(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
                        if (productState.value?.productType == "GROOMING") {
                            Spacer(Modifier.size(16.dp))
                            Row(
                                modifier = Modifier
                                    .background(MaterialTheme.colorScheme.background)
                                    .fillMaxWidth()
                                    .padding(start = 17.dp, end = 17.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PriceColumn()
                                // The label depends on quantity: a null or zero quantity reads Add
                                // to Cart, and one or more reads View Cart. Either way, the click
                                // goes to onGroomingCartClicked with the same holders.
                                AppButton(
                                    text = if ((cartItemState.value.quantity ?: 0) < 1) "Add to Cart" else "View Cart",
                                    onClick = {
                                        productPage.onGroomingCartClicked(
                                            coroutineScope,
                                            cartItemState,
                                            productState,
                                            selectedVariantId,
                                            isBusy
                                        )
                                    },
                                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
                                    backgroundColor = AppColors.button,
                                    cornerRadius = 12,
                                    fontSize = 16
                                )
                            }
                            Spacer(Modifier.size(16.dp))
                        } else if (!isSoldOut.value) {
                            // A null quantity counts as 0. The full-width Add to cart button is
                            // therefore shown until the cart item holds at least 1.
                            if ((cartItemState.value.quantity ?: 0) < 1) {
                                // clip comes before background and clickable, so both the colour
                                // and the press indication stay inside the 10dp rounded corners.
                                Box(
                                    modifier = Modifier
                                        .semantics {}
                                        .fillMaxWidth()
                                        .padding(horizontal = 16.dp, vertical = 16.dp)
                                        .clip(RoundedCornerShape(10.dp))
                                        .background(AppColors.button)
                                        .clickable {
                                            // Within this screen, addToCart is the only cart call
                                            // that also receives isSoldOut. It gets that holder
                                            // alongside the scope, cart item, product, variant id
                                            // and busy holders.
                                            productPage.addToCart(
                                                coroutineScope,
                                                cartItemState,
                                                productState,
                                                selectedVariantId,
                                                isBusy,
                                                isSoldOut
                                            )
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        text = "Add to cart",
                                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
                                        color = Color.White,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = AppFonts.fontFamily
                                    )
                                }
                            } else {
                                // Quantity stepper on the start side, and a View Cart button that
                                // fills the remaining width through weight(1f) and calls openCart.
                                Row(
                                    modifier = Modifier.padding(horizontal = 16.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Row(
                                        modifier = Modifier
                                            .padding(end = 16.dp)
                                            .border(1.dp, MaterialTheme.colorScheme.outline, RoundedCornerShape(12.dp)),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .padding(vertical = 2.dp)
                                                .background(MaterialTheme.colorScheme.background, RoundedCornerShape(12.dp)),
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // The minus and plus boxes call decreaseQuantity and
                                            // increaseQuantity with identical holders. The number
                                            // between them is read from cartItemState on each
                                            // recomposition.
                                            Box(
                                                modifier = Modifier
                                                    .padding(start = 10.dp)
                                                    .padding(vertical = 8.dp)
                                                    .background(Color(0xFFFAFAFA), RoundedCornerShape(5.dp))
                                                    .wrapContentHeight()
                                                    .clickable {
                                                        productPage.decreaseQuantity(
                                                            coroutineScope,
                                                            productState,
                                                            selectedVariantId,
                                                            cartItemState,
                                                            isBusy
                                                        )
                                                    }
                                            ) {
                                                Icon(
                                                    imageVector = ImageVector.vectorResource(R.drawable.minusicon),
                                                    contentDescription = "Remove cart icon",
                                                    modifier = Modifier
                                                        .height(30.dp)
                                                        .width(35.dp)
                                                        .padding(horizontal = 12.dp, vertical = 5.dp),
                                                    tint = AppColors.primary
                                                )
                                            }
                                            Text(
                                                text = cartItemState.value.quantity.toString(),
                                                modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
                                                color = MaterialTheme.colorScheme.onBackground,
                                                fontSize = 17.sp,
                                                fontWeight = FontWeight.Bold,
                                                fontFamily = AppFonts.fontFamily
                                            )
                                            Box(
                                                modifier = Modifier
                                                    .padding(end = 10.dp)
                                                    .padding(vertical = 8.dp)
                                                    .background(Color(0xFFFDF1E9), RoundedCornerShape(5.dp))
                                                    .wrapContentHeight()
                                                    .clickable {
                                                        productPage.increaseQuantity(
                                                            coroutineScope,
                                                            productState,
                                                            selectedVariantId,
                                                            cartItemState,
                                                            isBusy
                                                        )
                                                    }
                                            ) {
                                                Icon(
                                                    imageVector = Icons.Default.Add,
                                                    contentDescription = "Add cart icon",
                                                    modifier = Modifier
                                                        .height(30.dp)
                                                        .width(35.dp)
                                                        .padding(horizontal = 7.dp, vertical = 7.dp),
                                                    tint = AppColors.primary
                                                )
                                            }
                                        }
                                    }
                                    Box(
                                        modifier = Modifier
                                            .weight(1f)
                                            .padding(vertical = 16.dp)
                                            .clip(RoundedCornerShape(10.dp))
                                            .background(AppColors.button)
                                            .clickable { productPage.openCart() },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "View Cart",
                                            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
                                            color = Color.White,
                                            fontSize = 15.sp,
                                            fontWeight = FontWeight.Bold,
                                            fontFamily = AppFonts.fontFamily
                                        )
                                    }
                                }
                            }
                        } else {
                            // Sold-out products other than grooming replace the cart controls with
                            // Book Now, shown beside the same compact price column.
                            Spacer(Modifier.size(16.dp))
                            Row(
                                modifier = Modifier
                                    .background(MaterialTheme.colorScheme.background)
                                    .fillMaxWidth()
                                    .padding(start = 17.dp, end = 17.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                PriceColumn()
                                // bookNow is the only action here that receives the latest-plan
                                // and error holders.
                                AppButton(
                                    text = "Book Now",
                                    onClick = {
                                        productPage.bookNow(
                                            productState,
                                            selectedVariantId,
                                            latestPlanState,
                                            errorState
                                        )
                                    },
                                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 14.dp),
                                    backgroundColor = AppColors.button,
                                    cornerRadius = 12,
                                    fontSize = 16
                                )
                            }
                            Spacer(Modifier.size(16.dp))
                        }
                    }
                }
            } else {
                // Reached only when the product id is exactly 0L.
                productPage.LoadingContent()
            }
        }
    }

    /**
     * Compact price block for the grooming and Book Now bars. It shows the selected variant's
     * price, the struck-through compare-at price when on sale, and a tax note. It uses the same
     * priceText, compareAtPriceText and isOnSale helpers as the main price row, so both places
     * show the same figures within one composition.
     */
    @Composable
    private fun PriceColumn() {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "₹ " + priceText(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = AppFonts.fontFamily
                )
                if (isOnSale()) {
                    Text(
                        text = "₹ " + compareAtPriceText(),
                        modifier = Modifier.padding(start = 8.dp),
                        color = MaterialTheme.colorScheme.outline,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Light,
                        fontFamily = AppFonts.fontFamily,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
            }
            Text(
                text = "including all taxes",
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 10.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFonts.fontFamily
            )
        }
    }

    /**
     * Decides the sale from priceState and compareAtPriceState, not from the selected variant. A
     * price of 399 with a compare-at of 499 is a sale, equal values are not, and a null in either
     * holder means no sale. The struck-through amount is read from the variant instead, so the two
     * only match when the caller keeps both sources in step.
     */
    private fun isOnSale(): Boolean {
        if (priceState.value == null || compareAtPriceState.value == null) return false
        return (compareAtPriceState.value ?: 0.0) > (priceState.value ?: 0.0)
    }

    /**
     * Returns the formatted price of the variant whose id equals selectedVariantId. It returns
     * null when variants is null or no id matches. The price is converted to Double before it
     * reaches PriceFormatter.format.
     */
    private fun priceText(): String? =
        productState.value.variants
            ?.firstOrNull { it.id == selectedVariantId.value }
            ?.price
            ?.let { PriceFormatter.format(it.toDouble()) }

    /**
     * Same lookup as priceText, but for the compare-at price. It also returns null when the
     * matching variant has no compare-at price.
     */
    private fun compareAtPriceText(): String? =
        productState.value.variants
            ?.firstOrNull { it.id == selectedVariantId.value }
            ?.compareAtPrice
            ?.let { PriceFormatter.format(it.toDouble()) }

    /**
     * Reads the JSON text stored under the mock product key in the page's shared preferences. A
     * missing, empty or blank value returns null without any parsing. Otherwise the text is parsed
     * into a JsonObject. Any exception from parsing or conversion is printed, passed to
     * AppUtils.reportException and turned into null, so a bad stored value only hides the
     * highlight cards.
     */
    private fun readMockProduct(): JsonObject? {
        val preferences: SharedPreferences = productPage.sharedPref.prefs
        val raw = preferences.getString("MOCK_PRODUCT_SHOPIFY", null)
        if (raw.isNullOrBlank()) return null
        return try {
            Gson().fromJson(JsonParser.parseString(raw), JsonObject::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            AppUtils.reportException(e)
            null
        }
    }
}
