/*
 * Shows a grooming services landing page built with Compose. onCreate asks ShopViewModel to load
 * the grooming services and the landing page content. GroomingServicesScreen then observes the
 * view model's LiveData and copies each result into Compose state. The screen is a scrolling list
 * (banner, category tabs, collapsible category sections, nutritional services, footer) with a top
 * bar that slides in after the first item scrolls away, and a cart summary shown while the cart
 * holds items. CategorySection renders each product's coin reward, lowest price and cart controls,
 * then flips a flag shared with the screen so cart contents are reloaded. Back navigation opens
 * the home screen's shop tab when the page was reached through a deep link.
 */
package com.torvavik.screens.shop.landing_page

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Icon as MaterialIcon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.walking.ui.GroomingTabNavigator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import coil.compose.AsyncImage
import com.app.sploot.R
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.torvavik.screens.home.ui.HomeActivity
import com.torvavik.screens.shop.ShopViewModel
import com.torvavik.screens.shop.model.CoinsPercentage
import com.torvavik.screens.shop.model.GroomingServicesModel
import com.torvavik.ui.uiutils.OnLifecycleEvent
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.di.BaseActivity
import app.cart.DashedDivider as DottedDivider
import app.shop.search.LoadingPlaceholder as GroomingLpLoader
import cart.CartItem
import theme.buttonColor as ActionButtonColor
import theme.AppFontFamily
import theme.LinkTextColor
import extensions.applyStatusBarStyle
import shop.model.GroomingLandingPage
import shop.model.ShopProductsModel
import app.shop.ui.CartSummary
import app.home.ui.AppColorSchemes.LightColorScheme as AppColorScheme
import app.util3.AppUtils
import app.util3.launchOnIo as launchIO

/**
 * The composables are member functions, so they read shopViewModel, openedFromDeepLink and
 * mediaPlayer directly, along with the BaseActivity members sharedPref and analytics.
 */
class GroomingServicesActivity : BaseActivity() {

    /**
     * Null until the first sound plays. The playCoinSound observer replaces it on every play, and
     * onDestroy releases it.
     */
    private var mediaPlayer: MediaPlayer? = null

    // ShopViewModel instance used by GroomingServicesScreen
    val shopViewModel: ShopViewModel by viewModels()

    // When user comes from deep link
    private var openedFromDeepLink = false

    /**
     * super.onBackPressed() runs the default back handling before either branch. The TopBar back
     * button applies the same deep-link rule without calling super, so change both together.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        if (openedFromDeepLink) {
            // Go back to Home and open "shop" tab directly
            val i =
                Intent(this, com.torvavik.screens.home.ui.HomeActivity::class.java).apply {
                    // HomeActivity receives "tabName" = "shop", so a deep-link visitor lands on
                    // the shop tab instead of leaving the app.
                    putExtra("tabName", "shop")
                }
            startActivity(i)

        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra or a null intent gives false, and back navigation then simply finishes
        // the activity.
        openedFromDeepLink = intent?.getBooleanExtra("isFromDeepLink", false) ?: false
        // Load the grooming services and the landing page content
        shopViewModel.fetchGroomingServices()
        // Both fetches start before setContent. Their results arrive later through
        // groomingServicesData and groomingLandingPageData, which the screen observes.
        shopViewModel.fetchGroomingLandingPage()
        // Each non-null selection is used once. Setting the value back to null stops LiveData from
        // handing the same selection to an observer that registers later, such as after
        // recreation. The null guard exists because that reset also reaches this observer.
        shopViewModel.variantSelection.observe(this) { selection ->
            selection ?: return@observe
            shopViewModel.variantSelection.value = null
            // The two Pair parts are passed through unchanged. The mutableStateOf(0) is a new
            // holder made for each call and is not tied to any quantity state in the list.
            VariantSheetAction(selection.first, this, selection.second, mutableStateOf(0))()
        }
        applyStatusBarStyle()
        setContent {
            // Wrapping the screen in this theme makes every MaterialTheme.colorScheme read below
            // resolve to AppColorScheme.
            MaterialTheme(colorScheme = AppColorScheme) {
                GroomingServicesScreen()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released after super.onDestroy(). The field is then nulled so that no
        // later call reaches a released player.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    // ---------------------------------------------------------
    // MAIN SCREEN
    // ---------------------------------------------------------

    @Composable
    fun GroomingServicesScreen() {

        // Starts as a default GroomingLandingPage(). The landing-page observer replaces it only
        // with non-null pages, so a null emission keeps the last page on screen.
        var data by remember {
            mutableStateOf(GroomingLandingPage())
        }
        // Snapshot list mirroring groomingServicesData. Each emission clears it and refills it, so
        // it matches the latest value and never accumulates entries.
        var groomingServices = remember { mutableStateListOf<GroomingServicesModel>() }
        // 1. Get Coin Data first
        val json = sharedPref.prefs.getString("coinsPercentage", null)
        // This value is not remembered, so the preference is re-read and re-parsed on each
        // recomposition of this function. A missing, blank or unparsable value becomes null, and
        // the coin badge then falls back to 2 percent. Parse failures are printed and reported but
        // never thrown.
        var coinsPercentage: CoinsPercentage? =
            if (json.isNullOrBlank()) null else
                try {
                    Gson().fromJson(JsonParser.parseString(json), CoinsPercentage::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppUtils.reportException(e)
                    null
                }

        // Its value carries no meaning, only its changes. Every flip, true to false or false to
        // true, restarts the cart reload effect below.
        val cartUpdated = remember { mutableStateOf(false) }
        val cartItems = remember { mutableStateOf(listOf<CartItem>()) }
        val cartCount = remember { mutableStateOf(0) }

        // Runs once at first composition and again after each toggle of cartUpdated. Null results
        // from the view model become an empty list and 0.
        LaunchedEffect(cartUpdated.value) {
            cartItems.value = shopViewModel.getCartItems() ?: emptyList()
            cartCount.value = shopViewModel.getCartCount() ?: 0
        }

        // Refresh the cart whenever the screen comes back to the foreground
        OnLifecycleEvent { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Cart contents can change on other screens, so the reload runs on the IO
                    // helper each time the screen resumes.
                    launchIO {
                        cartItems.value = shopViewModel.getCartItems() ?: emptyList()
                        cartCount.value = shopViewModel.getCartCount() ?: 0
                    }
                }
                else -> {}
            }
        }

        // The observer uses the activity as lifecycle owner and is removed when the effect leaves
        // composition. The effect is keyed on the LiveData instance, so a different instance would
        // re-register. A null list empties the mirrored list.
        DisposableEffect(shopViewModel.groomingServicesData) {
            val observer = Observer<List<GroomingServicesModel>?> { services ->
                groomingServices.clear()
                groomingServices.addAll(services ?: emptyList())
            }
            shopViewModel.groomingServicesData.observe(this@GroomingServicesActivity, observer)
            onDispose {
                shopViewModel.groomingServicesData.removeObserver(observer)
            }
        }

        // Only true plays the sound; false and null are ignored. Any previous player is released
        // before the R.raw.coin_sound clip is loaded into a new one, so quick repeats do not leave
        // earlier players open.
        DisposableEffect(shopViewModel?.playCoinSound) {
            val observer = Observer<Boolean?> { play ->
                if (play == true) {
                    mediaPlayer?.release()
                    mediaPlayer = MediaPlayer.create(this@GroomingServicesActivity, R.raw.coin_sound)
                    mediaPlayer?.start()
                }
            }
            shopViewModel.playCoinSound.observe(this@GroomingServicesActivity, observer)
            onDispose {
                shopViewModel.playCoinSound.removeObserver(observer)
            }
        }

        // The page is stored into data only when it is non-null, which is what lets a failed
        // reload keep the old content.
        DisposableEffect(shopViewModel.groomingLandingPageData) {
            val observer = Observer<GroomingLandingPage?> { page ->
                if (page != null) {
                    data = page
                }
            }
            shopViewModel.groomingLandingPageData.observe(this@GroomingServicesActivity, observer)
            onDispose {
                shopViewModel.groomingLandingPageData.removeObserver(observer)
            }
        }

        // Only the first category starts expanded
        val expandedStates = remember { mutableStateListOf(true) }
        // The expansion list is rebuilt each time the number of categories changes, which also
        // drops any toggles the user made. For example, 3 categories give [true, false, false].
        // Until services arrive, the list holds a single true.
        LaunchedEffect(groomingServices.size) {
            expandedStates.clear()
            expandedStates.addAll(List(groomingServices.size) { it == 0 })
        }

        // This list state is shared by the LazyColumn, the showTopBar derivation and
        // GroomingCategoryTabs, which also receives scope so it can act on the list.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()

        // The loader stays up while all four sources are empty. If every load returns empty
        // content, it never goes away. Once any one source has content, the full layout appears
        // and the rest fill in as they arrive.
        if (data.carouselImages.isEmpty() && groomingServices.isEmpty() &&
            data.nutritionalServices.isEmpty() && data.offers.isEmpty()
        ) {
            GroomingLpLoader()
        } else {
            // --- MAIN LAYOUT ZONE ---
            // 1. Box to stack elements on top of each other
            Box(modifier = Modifier) {
                // derivedStateOf triggers recomposition only when the Boolean flips, not on every
                // scroll step. It becomes true once the banner (item 0) has scrolled past the top.
                val showTopBar by remember {
                    derivedStateOf { listState.firstVisibleItemIndex > 0 }
                }
                // zIndex(1f) draws the bar above the list. The enter and exit offsets use the
                // bar's own height, so it slides fully in from above and back out.
                AnimatedVisibility(
                    visible = showTopBar,
                    modifier = Modifier.zIndex(1f),
                    enter = slideInVertically(initialOffsetY = { -it }),
                    exit = slideOutVertically(targetOffsetY = { -it })
                ) {
                    // A white background makes TopBar add its shadow strip.
                    TopBar(backgroundColor = Color.White)
                }

                // Item order fixes the indices: banner 0, tabs 1, category i at 2 + i, then
                // nutritional services and the footer. showTopBar depends on the banner being item
                // 0.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background),
                    state = listState
                ) {
                    item {
                        GroomingBanner(this@GroomingServicesActivity, data)
                    }
                    item {
                        GroomingCategoryTabs(
                            this@GroomingServicesActivity,
                            groomingServices,
                            scope,
                            listState,
                            expandedStates
                        )
                    }
                    // expandedStates is rebuilt in an effect after the size changes, so for one
                    // frame it can be shorter than groomingServices. For example, when services
                    // grow from 0 to 3, it is still [true]; getOrElse renders categories 1 and 2
                    // collapsed, and the bounds check skips their toggles.
                    itemsIndexed(groomingServices) { index, service ->
                        CategorySection(
                            coroutineScope = scope,
                            groomingProducts = service.products.orEmpty(),
                            text = service.title.orEmpty(),
                            expanded = expandedStates.getOrElse(index) { false },
                            coinsPercentage = coinsPercentage,
                            onExpandToggle = {
                                if (index < expandedStates.size) {
                                    expandedStates[index] = !expandedStates[index]
                                }
                            },
                            onCartUpdated = { cartUpdated.value = !cartUpdated.value },
                            categoryName = service.categoryName.orEmpty()
                        )
                    }
                    item {
                        NutritionalServicesHeader(data)
                    }
                    // Each row receives the whole page and its index, and NutritionalServiceItem
                    // reads its entry by that index.
                    items(data.nutritionalServices.size) { index ->
                        NutritionalServiceItem(this@GroomingServicesActivity, data, index)
                    }
                    item {
                        GroomingFooter(this@GroomingServicesActivity)
                    }
                }

                // The summary floats 50dp above the bottom edge, over the list. It disappears as
                // soon as a reload returns an empty cart.
                if (cartItems.value.isNotEmpty()) {
                    CartSummary(
                        cartCount.value,
                        cartItems.value,
                        analytics,
                        this@GroomingServicesActivity,
                        "service landing page",
                        Modifier
                            .zIndex(1f)
                            .padding(bottom = 50.dp)
                            .align(Alignment.BottomCenter)
                    )
                }
            }
        }

    }


    /**
     * The back icon uses the same deep-link rule as onBackPressed: open HomeActivity on the shop
     * tab, otherwise finish.
     */
    @Composable
    fun TopBar(
        backgroundColor: Color = Color.Transparent
    ) {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
                    .padding(4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconButton(onClick = {
                    if (openedFromDeepLink) {
                        val intent = Intent(this@GroomingServicesActivity, HomeActivity::class.java)
                        intent.putExtra("tabName", "shop")
                        startActivity(intent)
                    } else {
                        finish()
                    }
                }) {
                    MaterialIcon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
                // The user's grooming sessions, on the walks screen's grooming tab.
                TextButton(onClick = GroomingTabNavigator(this@GroomingServicesActivity)) { Text("My sessions") }
            }
            // Shadow below a white top bar
            if (backgroundColor == Color.White) {
                // A 4dp strip fading from half-opaque black to transparent. It appears only when
                // the background equals Color.White exactly, as it does for the scrolled-in bar.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(4.dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(Color.Black.copy(alpha = 0.5f), Color.Transparent)
                            )
                        )
                )
            }
        }
    }



    // ---------------------------------------------------------
    // CATEGORY SECTION
    // ---------------------------------------------------------
    @Composable
    fun CategorySection(
        coroutineScope: CoroutineScope,
        groomingProducts: List<ShopProductsModel>,
        text: String,
        expanded: Boolean,
        coinsPercentage: CoinsPercentage?,
        onExpandToggle: () -> Unit,
        onCartUpdated: (Boolean) -> Unit,
        categoryName: String
    ){
        // Tapping the header calls onExpandToggle, which flips this category's entry in the
        // screen's expansion list. The products sit inside AnimatedVisibility. Each product keeps
        // a local quantity that is re-synced with the view model's cart and drives which cart
        // control is shown.
        Column(modifier = Modifier.fillMaxWidth()) {
            // --- CATEGORY HEADER ---
            Row(
                modifier = Modifier
                    .background(Color(0xFFF4F4F4), RectangleShape)
                    .fillMaxWidth()
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { onExpandToggle() }
                    .widthIn(min = 500.dp)
                    .padding(12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Category Label
                Text(
                    text = "$text (${groomingProducts.size})",
                    modifier = Modifier.weight(0.8f),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W600,
                    fontFamily = AppFontFamily,
                    lineHeight = 18.sp
                )

                // Shows an up arrow while expanded and a down arrow while collapsed. The header's
                // click handler has no ripple because indication is null.
                Icon(
                    imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.onBackground
                )
            }


            // --- COLLAPSIBLE CONTENT ---
            AnimatedVisibility(
                visible = expanded,
                enter = fadeIn() + expandVertically(),
                exit = fadeOut() + shrinkVertically()
            ) {
                // Once the collapse animation ends, this content leaves composition and the
                // per-product state below is lost. Expanding again re-reads each quantity from the
                // view model.
                Column {
                    // State remembered inside this loop is tied to list position. quantity has no
                    // key and follows the position, while selectedVariant is keyed by product.id
                    // and resets when a different product lands at that position.
                    groomingProducts.forEachIndexed { index, product ->
                        var quantity by remember { mutableStateOf(0) }
                        // The product's price options, which may be null. Their count selects the
                        // labels and controls shown below.
                        val variants = product.itemPrices
                        // Defaults to the first variant, or null. Nothing in this function
                        // reassigns it, so the add, remove and details actions here all use that
                        // default.
                        var selectedVariant by remember(product.id) {
                            mutableStateOf(variants?.firstOrNull())
                        }

                        // Restarts whenever the local quantity changes, replacing the on-screen
                        // value with the view model's count. Example: Add moves quantity from 0 to
                        // 1, the effect reruns, and getCartQuantity returns 1. Writing an equal
                        // value does not change state, so the loop stops there.
                        LaunchedEffect(quantity, selectedVariant) {
                            quantity = shopViewModel.getCartQuantity(product) ?: 0
                        }

                        // Each product also re-reads its count on resume, so changes made on other
                        // screens show up here.
                        OnLifecycleEvent { _, event ->
                            if (event == Lifecycle.Event.ON_RESUME) {
                                launchIO {
                                    quantity = shopViewModel.getCartQuantity(product) ?: 0
                                }
                            }
                        }

                        // Dividers go between products only, never above the first.
                        if (index != 0) {
                            HorizontalDivider()
                        }

                        Column {
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clickable {
                                        // Tapping anywhere on the row outside the cart controls
                                        // opens the details page with the current default variant.
                                        openGroomingServiceDetails(
                                            this@GroomingServicesActivity,
                                            product,
                                            categoryName,
                                            selectedVariant
                                        )
                                    }
                                    .padding(horizontal = 12.dp, vertical = 20.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Column(modifier = Modifier.weight(1.9f)) {
                                    // The gold gradient pill holding the coin text and coin icon.
                                    Row(
                                        modifier = Modifier
                                            .background(
                                                Brush.horizontalGradient(
                                                    listOf(
                                                        Color(0xFFE79B37),
                                                        Color(0xFFF8D577),
                                                        Color(0xFFFDD074),
                                                        Color(0xFFE79B37)
                                                    )
                                                ),
                                                RoundedCornerShape(6.dp)
                                            )
                                            .wrapContentSize()
                                            .padding(vertical = 2.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // Coins earned on the most expensive option
                                        val coins: Int? = variants
                                            ?.maxByOrNull { it.price?.toDouble() ?: 0.0 }
                                            ?.price
                                            ?.let { price ->
                                                (price.toDouble() *
                                                    (if (coinsPercentage != null) coinsPercentage.shopEarnPercentage * 0.01 else 0.02)
                                                ).roundToInt()
                                            }
                                        // coins uses the variant with the highest parsed price:
                                        // price × shopEarnPercentage × 0.01, or × 0.02 without
                                        // coin settings, rounded. Example: "1499.00" with
                                        // shopEarnPercentage 5 gives 74.95, which rounds to 75;
                                        // with no settings it gives 29.98, which rounds to 30.
                                        Text(
                                            text = buildAnnotatedString {
                                                withStyle(
                                                    SpanStyle(
                                                        color = Color.White,
                                                        fontSize = 11.sp,
                                                        fontWeight = FontWeight.ExtraLight
                                                    )
                                                ) {
                                                    append("Earn upto ")
                                                }
                                                withStyle(
                                                    SpanStyle(
                                                        color = Color(0xFF8D4011),
                                                        fontSize = 11.sp,
                                                        fontWeight = FontWeight.Medium
                                                    )
                                                ) {
                                                    append("$coins coins")
                                                }
                                            },
                                            modifier = Modifier.padding(start = 4.dp),
                                            fontFamily = AppFontFamily
                                        )
                                        Spacer(modifier = Modifier.size(3.dp))
                                        // Coil loads the drawable resource directly as the model.
                                        AsyncImage(
                                            model = R.drawable.ic_torvavik_coin,
                                            contentDescription = "",
                                            modifier = Modifier
                                                .padding(horizontal = 4.dp)
                                                .size(15.dp)
                                        )
                                    }
                                    Spacer(modifier = Modifier.size(8.dp))
                                    Text(
                                        text = product.name ?: "",
                                        color = MaterialTheme.colorScheme.onBackground,
                                        fontSize = 16.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = AppFontFamily,
                                        lineHeight = 17.5.sp
                                    )
                                    Spacer(modifier = Modifier.size(12.dp))
                                    Row(verticalAlignment = Alignment.Top) {
                                        // "Starts at - " appears only when there is more than one
                                        // variant, since the price shown is then the lowest of
                                        // several.
                                        if ((variants?.size ?: 0) > 1) {
                                            Text(
                                                text = "Starts at - ",
                                                color = MaterialTheme.colorScheme.onBackground,
                                                fontSize = 16.sp,
                                                fontWeight = FontWeight.W400,
                                                fontFamily = AppFontFamily
                                            )
                                        }
                                        // Sorts the variants by parsed price and takes the first
                                        // one's price string. dropLast(3) removes its last three
                                        // characters, so "499.00" becomes "499". The result
                                        // follows the currency sign.
                                        Text(
                                            text = "\u20b9" + variants
                                                ?.sortedBy { it.price?.toDouble() }
                                                ?.firstOrNull()
                                                ?.price
                                                ?.dropLast(3),
                                            color = MaterialTheme.colorScheme.onBackground,
                                            fontSize = 16.sp,
                                            fontWeight = FontWeight.W600,
                                            fontFamily = AppFontFamily
                                        )
                                    }
                                    Spacer(modifier = Modifier.size(10.dp))
                                    DottedDivider(modifier = Modifier.padding(end = 20.dp))
                                    Spacer(modifier = Modifier.size(10.dp))
                                    // The description is limited to four lines and ends with an
                                    // ellipsis when longer.
                                    Text(
                                        text = product.description ?: "",
                                        modifier = Modifier.padding(horizontal = 8.dp),
                                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = AppFontFamily,
                                        lineHeight = 17.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 4
                                    )
                                    Spacer(modifier = Modifier.size(8.dp))
                                    // Plain text with no handler of its own; taps on it reach the
                                    // row's details click.
                                    Text(
                                        text = "View Details",
                                        color = LinkTextColor,
                                        fontSize = 14.sp,
                                        fontWeight = FontWeight.W600,
                                        fontFamily = AppFontFamily,
                                        textDecoration = TextDecoration.Underline
                                    )
                                }

                                // A quantity of 0 shows the filled add button. Any other value
                                // shows the outlined controls.
                                if (quantity == 0) {
                                    Box(
                                        modifier = Modifier
                                            .weight(1.1f)
                                            .clip(RoundedCornerShape(12.dp))
                                            .background(ActionButtonColor, RoundedCornerShape(12.dp))
                                            .padding(horizontal = 8.dp, vertical = 8.dp)
                                            .clickable {
                                                // Runs in the screen's coroutine scope. quantity
                                                // rises only after addToCart returns, and the flag
                                                // flips afterward so the cart summary reloads. The
                                                // quantity effect then checks the new value against
                                                // the view model.
                                                coroutineScope.launch {
                                                    shopViewModel.addToCart(product, selectedVariant)
                                                    quantity += 1
                                                    onCartUpdated(true)
                                                }
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Shows "N options" when there are several variants, but
                                        // the tap still adds the default variant directly.
                                        Text(
                                            text = if ((variants?.size ?: 0) > 1) "${variants?.size} options" else "Add",
                                            color = MaterialTheme.colorScheme.background,
                                            fontSize = 14.sp,
                                            fontWeight = FontWeight.W600,
                                            fontFamily = AppFontFamily
                                        )
                                    }
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .weight(1.1f)
                                            .clip(RoundedCornerShape(12.dp))
                                            .border(1.dp, ActionButtonColor, RoundedCornerShape(12.dp))
                                            .padding(horizontal = 8.dp, vertical = 8.dp),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Row(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .clickable {
                                                    // Taps anywhere on the outlined control, except on
                                                    // the Remove text, hand the product and the
                                                    // onCartUpdated callback to the view model's
                                                    // showVariantSelection.
                                                    shopViewModel.showVariantSelection(product, onCartUpdated)
                                                },
                                            horizontalArrangement = Arrangement.SpaceEvenly,
                                            verticalAlignment = Alignment.CenterVertically
                                        ) {
                                            // Several variants show "-  n  +" as plain text, with
                                            // no handlers of its own, so taps on it reach the
                                            // row's showVariantSelection.
                                            if ((variants?.size ?: 0) > 1) {
                                                Text(
                                                    text = "-    $quantity    +",
                                                    color = ActionButtonColor,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.W600,
                                                    fontFamily = AppFontFamily
                                                )
                                            } else if ((variants?.size ?: 0) <= 1) {
                                                // With one variant or none, the Remove text fills
                                                // the row's width. Its own clickable handles taps on
                                                // it, so they do not reach the row's variant action.
                                                Text(
                                                    text = "Remove",
                                                    modifier = Modifier
                                                        .fillMaxWidth()
                                                        .clickable {
                                                            coroutineScope.launch {
                                                                shopViewModel.removeFromCart(product, selectedVariant)
                                                                // quantity is set straight to 0, not decremented.
                                                                // That restarts the quantity effect, which restores
                                                                // the view model's count if the cart still holds
                                                                // this product.
                                                                quantity = 0
                                                                onCartUpdated(false)
                                                            }
                                                        },
                                                    color = ActionButtonColor,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.W600,
                                                    fontFamily = AppFontFamily,
                                                    textAlign = TextAlign.Center
                                                )
                                            } else {
                                                MaterialIcon(
                                                    painter = painterResource(R.drawable.ic_minus),
                                                    contentDescription = "Remove cart icon",
                                                    modifier = Modifier
                                                        .size(14.dp)
                                                        .clickable {
                                                            coroutineScope.launch {
                                                                shopViewModel.removeFromCart(product, selectedVariant)
                                                                quantity -= 1
                                                                onCartUpdated(quantity > 0)
                                                            }
                                                        },
                                                    tint = MaterialTheme.colorScheme.background
                                                )
                                                Text(
                                                    text = quantity.toString(),
                                                    color = MaterialTheme.colorScheme.background,
                                                    fontSize = 14.sp,
                                                    fontWeight = FontWeight.W600,
                                                    fontFamily = AppFontFamily
                                                )
                                                MaterialIcon(
                                                    imageVector = Icons.Filled.Add,
                                                    contentDescription = "Add cart icon",
                                                    modifier = Modifier
                                                        .size(14.dp)
                                                        .clickable {
                                                            coroutineScope.launch {
                                                                shopViewModel.addToCart(product, selectedVariant)
                                                                quantity += 1
                                                                onCartUpdated(true)
                                                            }
                                                        },
                                                    tint = MaterialTheme.colorScheme.background
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
