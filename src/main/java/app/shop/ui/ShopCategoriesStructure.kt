/*
 * Renders the sections of a shop screen in Compose, driven by ShopCategoryContent, which switches
 * on a section's type string and draws business listings, banners, product rows, category tiles or
 * testimonials. For that work it hands off to the grid, pager and banner composables defined
 * alongside it. The two pagers each run an endless coroutine loop that moves one page forward per
 * interval and wraps from the last page back to the first. Horizontal and vertical banner taps
 * follow the same path: log an analytics event, normalise the redirect URL, then open it either in
 * a Custom Tab or in WebViewActivity. The grid helpers build rows by index arithmetic, give every
 * cell equal weight and pad short rows with spacers. The category sections insert fixed service or
 * "view all" tiles into the server list before gridding it, and report tile taps back to the
 * caller through onTileClick.
 */
package app.shop.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.FragmentManager
import coil.compose.AsyncImage
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.firebase.firestore.FirebaseFirestore
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.lanvaro.ui.WebViewActivity
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.newShopApiModel.ShopBusinessListing
import java.util.ArrayList
import kotlinx.coroutines.delay
import app.ui.theme.AppFontFamily
import app.ui.theme.Red2
import app.compose.button.ProductView
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import app.model2.BusinessCategories
import app.shop.search.Banner2
import app.shop.search.Category2
import app.shop.search.NewShopResponseItem
import shop.model.ServicesImagesModel
import shop.model.ShopProductsModel
import shop.model.TestimonialData as Testimonial

/**
 * Shows testimonials one per page, advances the pager by itself and draws a dot strip of up to
 * three dots. The strip tracks position (first, middle, last) rather than the exact page.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AutoScrollReviewsPager(testimonials: List<Testimonial>) {
    val pagerState = rememberPagerState()

    // Keyed on Unit, so the loop starts once when this enters composition and is cancelled when it
    // leaves; it does not restart when the testimonials list changes. The first move waits two
    // seconds like every later one.
    LaunchedEffect(Unit) {
        delay(2000)
        // Each pass scrolls one page forward, or back to page 0 from the last page. With a single
        // page the scroll target is page 0, so nothing visibly moves.
        while (true) {
            // Scroll to the next page with animation
            if (pagerState.currentPage == pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(0) // Loop back to the first page
            } else {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
            delay(2000) // Wait before scrolling again
        }
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page count comes straight from the list size, and each page indexes into
        // testimonials with its page number.
        HorizontalPager(
            count = testimonials.size,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            state = pagerState
        ) { page ->
            ReviewsView(testimonials[page])
        }
        // Dots indicator
        Row(
            modifier = Modifier
                .padding(top = 4.dp)
                .background(
                    color = MaterialTheme.colorScheme.surfaceVariant,
                    shape = RoundedCornerShape(16.dp)
                )
                .padding(6.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // At most three dots are drawn however many testimonials there are. For five items,
            // dotCount is 3.
            val maxDots = 3
            val dotCount = minOf(testimonials.size, maxDots)
            for (index in 0 until dotCount) {
                // With one item its dot is always lit. With two, the dot matches the page. With
                // more than two, dot 0 means first page, dot 2 means last page, and dot 1 stands
                // for any page between; for five items, pages 1 to 3 all light the middle dot.
                val isSelected = when {
                    testimonials.size == 1 -> true
                    testimonials.size == 2 -> pagerState.currentPage == index
                    testimonials.size > 2 -> {
                        when (pagerState.currentPage) {
                            0 -> index == 0
                            testimonials.size - 1 -> index == 2
                            else -> index == 1
                        }
                    }
                    else -> false
                }
                Box(
                    modifier = Modifier
                        .size(7.dp)
                        .background(
                            color = if (isSelected) Red2 else ComposeColor.White,
                            shape = CircleShape
                        )
                )
                // The gap test uses maxDots rather than dotCount, so with three dots only the
                // first two are followed by a 5 dp gap.
                if (index < maxDots - 1) {
                    Spacer(modifier = Modifier.width(5.dp))
                }
            }
        }
    }
}

/**
 * Banner carousel built on a pager rather than a lazy row. It advances every intervalMillis and
 * opens a banner's redirect URL when that banner is tapped; source is passed through to the
 * analytics event.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun AutoScrollingLazyRow(
    banners: List<Banner2>,
    intervalMillis: Long = 2000,
    analytics: AnalyticsTracker,
    context: Context,
    source: String
) {
    val pagerState = rememberPagerState()

    // Same wrap-around loop as the reviews pager, but the delay before the first move and between
    // moves is intervalMillis (2000 ms by default).
    LaunchedEffect(Unit) {
        delay(intervalMillis)
        while (true) {
            if (pagerState.currentPage == pagerState.pageCount - 1) {
                pagerState.animateScrollToPage(0) // Loop back to the first page
            } else {
                pagerState.animateScrollToPage(pagerState.currentPage + 1)
            }
            delay(intervalMillis)
        }
    }
    HorizontalPager(
        count = banners.size,
        modifier = Modifier
            .padding(
                start = 8.dp,
                top = 20.dp,
                end = 8.dp
            ),
        state = pagerState
    ) { page ->
        Box(modifier = Modifier
            .padding(horizontal = 8.dp)
            .clickable {
                // The click is logged before the URL is checked, so a tap on a banner with no
                // usable link still counts as a click.
                analytics.track(
                    eventName = "ShopBanner_Clicked",
                    source = source,
                    bannerType = "horizontal"
                )
                // A null or blank redirect URL ends the click handler here, after the analytics
                // event has been sent.
                val redirectUrl = banners[page].redirectUrl?.takeIf { it.isNotBlank() } ?: return@clickable
                var link = if (redirectUrl.startsWith("https://") || redirectUrl.startsWith("http://")) {
                    redirectUrl
                } else {
                    "https://$redirectUrl"
                }
                // Links containing this domain string get "/fromApp" appended and open in a Custom
                // Tab with a fixed toolbar colour. Every other link opens inside WebViewActivity
                // instead.
                if (link.contains("app.pawfolio.example")) {
                    link += "/fromApp"
                    val colorInt: Int = Color.parseColor("#ef7123")
                    val builder = CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(colorInt)
                                .build()
                        )
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(context, Uri.parse(link))
                } else {
                    // WebViewActivity receives the normalised link under the "URL" extra key.
                    val intent =
                        Intent(
                            context,
                            WebViewActivity::class.java
                        )
                    intent.putExtra("URL", link)
                    context.startActivity(intent)
                }
            }) {
            // The banner image fills the page width at a fixed aspect ratio and is cropped to fit,
            // so images of other proportions lose their edges.
            AsyncImage(
                model = banners[page].imageUrl,
                contentDescription = "Horizontal banner img",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(2.173913f)
                    .clip(RoundedCornerShape(16.dp)),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Lays out listings in rows of `columns` cells, filled left to right. Rows are separated by 16 dp,
 * and each cell gets equal weight within its row.
 */
@Composable
fun ShopBusinessListingGrid(
    items: List<ShopBusinessListing>,
    columns: Int = 2,
    itemContent: @Composable (ShopBusinessListing) -> Unit
) {
    // Ceiling division gives the number of rows: 5 items in 2 columns is (5 + 1) / 2 = 3 rows, the
    // last holding one item. An empty list gives 0 rows.
    val rowCount = (items.size + columns - 1) / columns

    Column(modifier = Modifier.fillMaxWidth()) {
        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                repeat(columns) { columnIndex ->
                    val itemIndex = rowIndex * columns + columnIndex

                    // Cells past the end of the list become weighted spacers, so the last item of
                    // a short row keeps the same width as items in full rows.
                    if (itemIndex < items.size) {
                        var itemModifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                        // Outer edge padding is only defined for column indexes 0 to 2. In a wider
                        // grid, columns from index 3 on get no extra padding.
                        when (columnIndex) {
                            0 -> itemModifier = itemModifier.padding(start = 16.dp)
                            1 -> itemModifier = itemModifier.padding(start = 8.dp, end = 8.dp)
                            2 -> itemModifier = itemModifier.padding(end = 16.dp)
                        }
                        Box(modifier = itemModifier) {
                            itemContent(items[itemIndex])
                        }
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * The same row-by-row layout as ShopBusinessListingGrid, applied to product categories and
 * defaulting to three columns. The ceiling row count, per-column padding and spacer fill behave
 * identically.
 */
@Composable
fun ShopProductGrid(
    items: List<Category2>,
    columns: Int = 3,
    itemContent: @Composable (Category2) -> Unit
) {
    val rowCount = (items.size + columns - 1) / columns

    Column(modifier = Modifier.fillMaxWidth()) {
        repeat(rowCount) { rowIndex ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                repeat(columns) { columnIndex ->
                    val itemIndex = rowIndex * columns + columnIndex

                    if (itemIndex < items.size) {
                        var itemModifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                        when (columnIndex) {
                            0 -> itemModifier = itemModifier.padding(start = 16.dp)
                            1 -> itemModifier = itemModifier.padding(start = 8.dp, end = 8.dp)
                            2 -> itemModifier = itemModifier.padding(end = 16.dp)
                        }
                        Box(modifier = itemModifier) {
                            itemContent(items[itemIndex])
                        }
                    } else {
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Draws one testimonial card: a dashed grey rounded outline, a star badge in the corner, then the
 * first picture beside up to five lines of the review text.
 */
@Composable
fun ReviewsView(testimonial: Testimonial) {
    // The dash pattern is 10 px drawn followed by 10 px gap. The stroke width is 2 px.
    val pathEffect: PathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
    val stroke = Stroke(width = 2f, pathEffect = pathEffect)
    // This holds the screen width in dp read from the configuration. The card below is set to that
    // width minus 50 dp, so a 360 dp screen gives a 310 dp card.
    val widthInPx = LocalConfiguration.current.screenWidthDp.toFloat()

    var stars by remember { mutableStateOf("") }
    // Builds the star string once per entry into composition. The rating is truncated by toInt, so
    // 4.7 gives four stars, and a rating below 1 leaves the range empty and the badge blank.
    LaunchedEffect(true) {
        stars = ""
        for (i in 1..testimonial.rating.toInt()) {
            stars += " ⭐"
        }
    }
    Box(
        modifier = Modifier
            .height(195.dp)
            .width((widthInPx - 50).dp)
            .drawBehind {
                // The outline is drawn behind the content with a 16 dp corner radius, converted to
                // pixels inside the draw scope.
                val radius = 16.dp.toPx()
                drawRoundRect(
                    color = ComposeColor.Gray,
                    cornerRadius = CornerRadius(radius, radius),
                    style = stroke
                )
            },
        contentAlignment = Alignment.Center
    ) {
        // This is the red badge holding the star text, rounded on its top-end and bottom-start
        // corners.
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .background(
                    color = Red2,
                    shape = RoundedCornerShape(topEnd = 16.dp, bottomStart = 10.dp)
                )
                .align(Alignment.TopStart)
        ) {
            Text(
                text = stars,
                modifier = Modifier
                    .padding(vertical = 4.dp)
                    .padding(horizontal = 16.dp),
                color = ComposeColor.White,
                fontSize = 12.sp,
                fontFamily = AppFontFamily
            )
        }
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 10.dp)
                    .size(150.dp)
            ) {
                // Only the first picture URL is used. An empty list passes null as the image
                // model.
                AsyncImage(
                    model = testimonial.picture_urls.firstOrNull(),
                    contentDescription = "Review img",
                    modifier = Modifier
                        .clip(RoundedCornerShape(16.dp))
                        .fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            }
            // Review text is capped at five lines, so long reviews are cut off inside the fixed
            // 195 dp card height.
            Text(
                text = testimonial.content,
                modifier = Modifier.padding(top = 10.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 13.sp,
                fontWeight = FontWeight.Light,
                fontFamily = AppFontFamily,
                maxLines = 5
            )
        }
    }
}

/**
 * Renders one tall banner tile for the vertical banner row. A tap follows the same path as the
 * horizontal carousel: log the click with bannerType "vertical", skip a null or blank URL, add
 * https if needed, then open a Custom Tab or WebViewActivity.
 */
@Composable
fun VerticalBannerItem(bannerData: Banner2, analytics: AnalyticsTracker, context: Context, source: String) {
    Box(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .clickable {
                analytics.track(
                    eventName = "ShopBanner_Clicked",
                    source = source,
                    bannerType = "vertical"
                )
                // A missing or blank redirect URL stops here, after the click has already been
                // logged.
                val redirectUrl = bannerData.redirectUrl?.takeIf { it.isNotBlank() } ?: return@clickable
                var link = if (redirectUrl.startsWith("https://") || redirectUrl.startsWith("http://")) {
                    redirectUrl
                } else {
                    "https://$redirectUrl"
                }
                // As in the carousel, links containing this domain string get "/fromApp" and a
                // Custom Tab; all others go to WebViewActivity under the "URL" key.
                if (link.contains("app.pawfolio.example")) {
                    link += "/fromApp"
                    val colorInt: Int = Color.parseColor("#ef7123")
                    val builder = CustomTabsIntent.Builder()
                        .setDefaultColorSchemeParams(
                            CustomTabColorSchemeParams.Builder()
                                .setToolbarColor(colorInt)
                                .build()
                        )
                    val customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(context, Uri.parse(link))
                } else {
                    val intent =
                        Intent(
                            context,
                            WebViewActivity::class.java
                        )
                    intent.putExtra("URL", link)
                    context.startActivity(intent)
                }
            }
    ) {
        // The image is fixed at 140 by 255 dp and cropped to fill it, so every vertical banner has
        // the same size in the row.
        AsyncImage(
            model = bannerData.imageUrl,
            contentDescription = "Vertical banner img",
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .height(255.dp)
                .width(140.dp),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Grid whose first row holds two items and whose later rows hold [columns] items each.
 */
@Composable
fun ShopItemsGrid(
    items: List<BusinessCategories>,
    columns: Int = 3,
    itemContent: @Composable (BusinessCategories) -> Unit
) {
    // Ceiling division as in the other grids. Because the first row holds two items rather than
    // three, this count is exact for the caller's five items: ceil(5 / 3) = 2 rows, the pair and
    // then three more.
    val rowCount = (items.size + columns - 1) / columns

    Column(modifier = Modifier.fillMaxWidth()) {
        // The first row is drawn apart from the loop, with two half-width cells separated by 10 dp
        // in total. An empty list skips it entirely.
        if (items.isNotEmpty()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxHeight()
                        .weight(1f)
                        .padding(end = 5.dp)
                ) {
                    itemContent(items[0])
                }
                // With a single item, a weighted spacer keeps that item at half width instead of
                // letting it stretch across the row.
                if (items.size > 1) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                            .padding(start = 5.dp)
                    ) {
                        itemContent(items[1])
                    }
                } else {
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
        // The loop starts at row 1 because row 0 was drawn above. rowCount 1 or 0 means no further
        // rows.
        for (rowIndex in 1 until rowCount) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Subtracting one from the index makes up for the first row holding one fewer cell
                // than `columns` when columns is 3. So row 1 shows items 2, 3 and 4.
                repeat(columns) { columnIndex ->
                    val itemIndex = rowIndex * columns + columnIndex - 1

                    if (itemIndex < items.size) {
                        var itemModifier = Modifier
                            .fillMaxHeight()
                            .weight(1f)
                        when (columnIndex) {
                            0 -> itemModifier = itemModifier.padding(start = 16.dp)
                            1 -> itemModifier = itemModifier.padding(start = 8.dp, end = 8.dp)
                            2 -> itemModifier = itemModifier.padding(end = 16.dp)
                        }
                        Box(modifier = itemModifier) {
                            itemContent(items[itemIndex])
                        }
                    } else {
                        // Add empty space in case the last row is not full
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
    }
}

/**
 * Renders one shop section according to its type.
 */
@Suppress("DEPRECATION")
@Composable
fun ShopCategoryContent(
    it: NewShopResponseItem,
    context: Context,
    servicesImages: ServicesImagesModel = ServicesImagesModel(),
    analytics: AnalyticsTracker,
    darkMode: Boolean = false,
    showPayDay: Boolean = false,
    shopViewModel: ShopViewModel,
    sourceName: String = "shop",
    productList: List<ShopProductsModel>,
    fragManager: FragmentManager,
    sharedPrefManager: SharedPrefs,
    db: FirebaseFirestore,
    user: NewUserModel?,
    cartChanged: (Boolean) -> Unit,
    onTileClick: (section: String, slug: String?) -> Unit = { _, _ -> }
) {
    val isLoading = remember { mutableStateOf(false) }
    var link by remember { mutableStateOf("https://blinkit.com/prn/x/prid/507868") }
    val freeGiftData = db.collection("appContent").document("blinkit").get()
    freeGiftData.addOnSuccessListener { snapshot ->
        link = snapshot.data.toString()
    }

    val title = it.title
    val subtitle = it.subtitle
    // Each supported type string draws its own block. Any other type value matches no branch and
    // renders nothing.
    when (it.type) {
        "BUSINESS_LISTING" -> {
            // The block is skipped when there are no listings, so the header is not shown without
            // content.
            if (it.listings.isNotEmpty()) {
                Text(
                    text = title ?: "Top 4 boarding houses",
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFontFamily
                )
                // At most four listings are shown, in two columns. That makes at most two rows.
                ShopBusinessListingGrid(items = it.listings.take(4), columns = 2) { listing ->
                    Column(
                        modifier = Modifier
                            .height(60.dp)
                            .clickable {
                                // A tap only logs an analytics event; it opens nothing and does
                                // not report which listing was tapped.
                                analytics.track(
                                    eventName = "ShopBusinessListing_Clicked",
                                    source = sourceName
                                )
                            },
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            AsyncImage(
                                model = listing.mediaUrls?.firstOrNull(),
                                contentDescription = "",
                                modifier = Modifier
                                    .size(60.dp)
                                    .clip(RoundedCornerShape(10.dp)),
                                contentScale = ContentScale.Crop
                            )
                            Column(
                                modifier = Modifier
                                    .fillMaxHeight()
                                    .padding(start = 10.dp)
                            ) {
                                Text(
                                    text = listing.name ?: "Pawfolio Product",
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFontFamily,
                                    maxLines = 1
                                )
                                Spacer(modifier = Modifier.weight(1f))
                                // The average rating is total stars divided by the number of
                                // reviewers, then truncated by toInt. For example, 45 stars over
                                // 10 reviewers shows 4.
                                val averageRating = listing.rating?.let { rating ->
                                    val totalReviewers = rating.totalReviewers
                                    listing.rating?.totalStars?.div(totalReviewers)
                                }?.toInt()
                                // The calculated distance is divided by 1000 and printed with one
                                // decimal place next to the pin in the text below.
                                val distanceKm = listing.dist?.let { dist -> dist.calculated / 1000 }
                                Text(
                                    text = "⭐ $averageRating  \"📍 ${String.format("%.1f", distanceKm)}km",
                                    color = MaterialTheme.colorScheme.onBackground,
                                    fontSize = 10.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFontFamily,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }
        }
        "PAY_DAY_SALE" -> {
            // Chooses the dark-mode banner image when darkMode is set and the normal one
            // otherwise. The image is then cropped to a fixed wide ratio.
            AsyncImage(
                model = if (darkMode) it.payDaySaleBannerDarkModeImage else it.payDaySaleBanner,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(5.882353f)
                    .padding(horizontal = 16.dp)
                    .padding(top = 18.dp),
                contentScale = ContentScale.Crop
            )
        }

        "HORIZONTAL_BANNERS" -> {
            // Banners are sorted by id before display, so the carousel order follows the ids
            // rather than the order the server sent them in.
            AutoScrollingLazyRow(
                banners = it.banners.sortedBy { banner -> banner.id },
                intervalMillis = 2000,
                analytics = analytics,
                context = context,
                source = sourceName
            )
        }
        "PRODUCTS" -> {
            // An empty product list hides the whole block, including its background and title.
            if (it.products.isNotEmpty()) {
                Box {
                    // The background image fills the Box behind the title and product row, which
                    // are drawn over it by the Column.
                    AsyncImage(
                        model = it.backgroundImg,
                        contentDescription = "Products bg img",
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(RoundedCornerShape(12.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Column {
                        Text(
                            text = it.title ?: "",
                            modifier = Modifier
                                .padding(top = 20.dp)
                                .padding(horizontal = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 20.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily,
                            letterSpacing = (-0.43).sp,
                            lineHeight = 22.sp
                        )
                        // The subtitle line is dropped when it is null or empty, so no blank line
                        // takes up space.
                        if (!subtitle.isNullOrEmpty()) {
                            Text(
                                text = subtitle,
                                modifier = Modifier.padding(horizontal = 16.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 14.sp,
                                fontStyle = FontStyle.Normal,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily,
                                letterSpacing = (-0.43).sp,
                                lineHeight = 22.sp
                            )
                        }
                        LazyRow(
                            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 8.dp)
                        ) {
                            // Each product gets a ProductView, which receives cartChanged so that
                            // a cart change inside the view reaches the caller.
                            items(it.products) { product ->
                                ProductView(
                                    data = product,
                                    analytics = analytics,
                                    shopViewModel = shopViewModel,
                                    source = sourceName,
                                    fragManager = fragManager,
                                    sharedPrefManager = sharedPrefManager,
                                    onCartUpdated = cartChanged
                                )
                            }
                        }
                    }
                }
            }
        }
        "ORDER_AGAIN" -> {
            if (it.orders.isNotEmpty()) {
                // Remembered per orders list, so the ids are rebuilt only when orders changes. A
                // line item that is null, or has a null productId, is added as 0.
                var buyAgainList = remember(it.orders) {
                    mutableStateListOf<Long>().apply {
                        it.orders.forEach { order ->
                            order.lineItems?.forEach { lineItem ->
                                add(lineItem?.productId ?: 0L)
                            }
                        }
                    }
                }
                Box(modifier = Modifier.padding(top = 12.dp)) {
                    AsyncImage(
                        model = it.backgroundImg,
                        contentDescription = "Order again bg img",
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Crop
                    )
                    Column {
                        Text(
                            text = it.title ?: "Order again",
                            modifier = Modifier.padding(horizontal = 16.dp),
                            color = MaterialTheme.colorScheme.onBackground,
                            fontSize = 20.sp,
                            fontStyle = FontStyle.Normal,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = AppFontFamily,
                            letterSpacing = (-0.43).sp,
                            lineHeight = 22.sp
                        )
                        LazyRow(
                            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)
                        ) {
                            // distinct keeps the first occurrence of each id. A product bought in
                            // several orders therefore appears once, at the position of its first
                            // appearance.
                            val productIds = buyAgainList.distinct()
                            items(productIds) { productId ->
                                // A past product that the catalogue no longer lists is skipped.
                                productList.find { product -> product.id == productId }?.let { product ->
                                    ProductView(
                                        data = product,
                                        analytics = analytics,
                                        shopViewModel = shopViewModel,
                                        source = sourceName,
                                        fragManager = fragManager,
                                        sharedPrefManager = sharedPrefManager,
                                        onCartUpdated = cartChanged
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        "BUSINESS_LISTING_CATEGORIES" -> {
            // A null title or subtitle falls back to fixed text. Unlike the products block, this
            // section is drawn even when its category list is empty.
            Text(
                text = title ?: "Pawfolio Products",
                modifier = Modifier
                    .padding(top = 16.dp)
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp
            )
            Text(
                text = subtitle ?: "Pawfolio Products",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp
            )
            // The tile list is the server categories with walking at index 0 and grooming at index
            // 1 placed before them. A "view all" tile is then inserted so that it is the last of
            // the first five tiles.
            val list = ArrayList<BusinessCategories>()
            val categories = it.businessListingsCategories
            list.addAll(categories)
            val firstService = servicesImages.walkingImg
            val walkingTile = BusinessCategories(
                name = firstService.title,
                imageUrlInt = if (darkMode) firstService.dark else firstService.light
            )
            list.add(0, walkingTile)
            val secondService = servicesImages.groomingImg
            val groomingTile = BusinessCategories(
                name = secondService.title,
                imageUrlInt = if (darkMode) secondService.dark else secondService.light
            )
            list.add(1, groomingTile)
            val thirdService = servicesImages.viewAllImgServices
            // The insertion index depends on the category count. With categories A, B and C, the
            // list [W, G, A, B, C] becomes [W, G, A, B, V, C]. One category gives [W, G, A, V],
            // and none gives [W, G, V].
            list.add(
                if (categories.size >= 2) 4 else if (categories.size == 1) 3 else 2,
                BusinessCategories(
                    name = thirdService.title,
                    imageUrlInt = if (darkMode) thirdService.dark else thirdService.light
                )
            )
            // take(5) cuts the list to the two service tiles plus three more. ShopItemsGrid draws
            // them as a pair and then a row of three, so extra categories past the view-all tile
            // are never shown.
            ShopItemsGrid(items = list.take(5), columns = 3) { item ->
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(10.dp))
                        .clickable {
                            analytics.track(
                                eventName = "ShopService_Clicked",
                                source = sourceName
                            )
                            // The service tiles open their pages, a category its listings (the "view all"
                            // tile, with no slug, all of them).
                            when {
                                // The tiles are matched by reference to the instances built above
                                // rather than by name. A server category with the same title as a
                                // service still takes the listings branch.
                                item === walkingTile -> onTileClick("WALKING", null)
                                item === groomingTile -> onTileClick("GROOMING", null)
                                else -> onTileClick("LISTINGS", item.slug.ifEmpty { null })
                            }
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The wide ratio is chosen by name comparison, so any tile whose name equals
                    // the walking or grooming title is drawn wide, whatever its position.
                    val itemName = item.name
                    // The two leading services are shown wider than the rest
                    val ratio = if (itemName != servicesImages.walkingImg.title &&
                        itemName != servicesImages.groomingImg.title
                    ) 1f else 1.6666666f
                    // A local image resource is preferred over the remote URL when the tile has
                    // one.
                    AsyncImage(
                        model = item.imageUrlInt ?: item.imageUrl,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(ratio)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = itemName ?: "Pawfolio Service",
                        modifier = Modifier.padding(top = 7.dp),
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        "PRODUCT_CATEGORIES" -> {
            Text(
                text = title ?: "Pawfolio Products",
                modifier = Modifier
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.SemiBold,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp
            )
            Text(
                text = subtitle ?: "Pawfolio Products",
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 14.sp,
                fontStyle = FontStyle.Normal,
                fontWeight = FontWeight.Normal,
                fontFamily = AppFontFamily,
                letterSpacing = (-0.43).sp,
                lineHeight = 22.sp
            )
            val list = ArrayList<Category2>()
            list.addAll(it.categories)
            // The "view all" tile goes in at index min(5, size). With eight categories it lands at
            // index 5 and take(6) keeps five categories plus it; with two it simply follows them.
            val productCategory = servicesImages.viewAllImgProducts
            list.add(
                minOf(5, list.size),
                Category2(
                    title = productCategory.title,
                    darkModeInt = productCategory.dark,
                    lightModeInt = productCategory.light
                )
            )
            // take(6) fills at most two full rows of three. Categories after the fifth are dropped
            // once the view-all tile is added.
            ShopProductGrid(items = list.take(6), columns = 3) { item ->
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(12.dp))
                        .clickable {
                            analytics.track(
                                eventName = "ShopCategory_Clicked",
                                source = sourceName
                            )
                            // The category's keyword is passed as the slug argument. The view-all
                            // tile's keyword is whatever its constructor defaults to.
                            onTileClick("PRODUCT_CATEGORIES", item.keyword)
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Picks the dark or light image to match darkMode, preferring a local resource
                    // over the URL in each case.
                    val image: Any? = if (darkMode) {
                        item.darkModeInt ?: item.darkModeImg
                    } else {
                        item.lightModeInt ?: item.img
                    }
                    AsyncImage(
                        model = image,
                        contentDescription = "",
                        modifier = Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(10.dp)),
                        contentScale = ContentScale.Crop
                    )
                    Text(
                        text = item.title ?: "Pawfolio Product",
                        color = MaterialTheme.colorScheme.onBackground,
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
        "VERTICAL_BANNERS" -> {
            LazyRow(
                modifier = Modifier
                    .padding(start = 8.dp, top = 20.dp)
            ) {
                // Sorting by id inside the LazyRow content recomputes the order whenever that
                // content block runs again.
                val sortedBanners = it.banners.sortedBy { banner -> banner.id }
                items(sortedBanners) { banner ->
                    VerticalBannerItem(
                        bannerData = banner,
                        analytics = analytics,
                        context = context,
                        source = sourceName
                    )
                }
            }
        }
        "TESTIMONIAL" -> {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Text(
                    text = it.title ?: "",
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily,
                    letterSpacing = (-0.43).sp,
                    lineHeight = 22.sp
                )
                Text(
                    text = subtitle ?: "Here’s what our pet parents have to say...",
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 14.sp,
                    fontStyle = FontStyle.Normal,
                    fontWeight = FontWeight.Normal,
                    fontFamily = AppFontFamily,
                    letterSpacing = (-0.43).sp,
                    lineHeight = 22.sp
                )
                // The pager gets the full testimonials list. The dot strip inside it shows at most
                // three dots however long the list is.
                AutoScrollReviewsPager(it.testimonials)
            }
        }
    }
}
