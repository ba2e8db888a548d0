/*
 * Shows one shop product and lets the user buy it or, for walking products, book a walk. onCreate
 * reads the product id from the intent, starts the ShopViewModel and SelfWalkViewModel requests,
 * then hands the screen to Compose. Content keeps the screen state in remembered MutableStates
 * that are filled by LiveData observers, which are registered in one DisposableEffect and removed
 * when it is disposed. The selected variant id lives in the activity: option chips, selectVariant
 * and the cart writes change it or flip isBusy, and two LaunchedEffects reload the prices and the
 * cart rows from it. One modal sheet serves reviews, trial slots and cities; sheetTab picks its
 * content, and the stored sheetState and sheetScope let plain methods open it.
 */
package com.torvavik.screens.shop

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.compose.button.LabeledButton
import app.design.fonts.AppFonts
import app.entity.ProductEntity
import app.shop.ui.ProductPageFlowObserverDisposable
import app.shop.ui.SubscriptionBottomSheet
import app.shop.ui.TrialScheduleCard
import app.shop.ui.showRatings
import cart.CartItem
import androidx.core.os.bundleOf
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewUserModel
import com.torvavik.screens.dogWalking.WalkingTrialModel
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import com.torvavik.screens.dogWalking.db.TrialScheduleResponse
import com.torvavik.screens.dogWalking.viewmodel.SelfWalkViewModel
import com.torvavik.screens.shop.model.TotalRatingsModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import networking.NetworkResponse
import productmodel.ProductHighlight
import productmodel.ShopProduct
import scanner.RenewalBottomSheet
import shop.model.Image
import shop.model.Option
import theme.AppColors
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

/**
 * A shop product's page: images, price, option pickers, ratings and reviews, and the purchase bar
 * that puts the selected variant in the cart. Opened with the extras "productId" and
 * "productType".
 */
class ShopifyProductPage : app.shop.ui.ShopifyProductPageActivity() {

    /**
     * Source of the product, its review totals, the related products, the walking cities and the
     * cart writes. viewModels() scopes it to this activity, so it outlives recompositions and
     * configuration changes.
     */
    val shopViewModel: ShopViewModel by viewModels()

    /** The user's walking plans (latestPlans), which decide what Book Now offers. */
    val selfWalkViewModel: SelfWalkViewModel by viewModels()

    /** Whether the user has an active subscription, as LatestPlansObserver finds it. */
    val hasSubscription = mutableStateOf<Boolean?>(null)

    /** The product shown, as its id; read by the reviews sheet. */
    var selectedProductId: Long? = null

    /** The products last listed for the page (app.shop.ui.ProductListObserver). */
    var productList: List<Any?> = emptyList()

    /** The business-listing category the page was opened from, if any. */
    var selectedBlCategorySlug: String? = null

    /** Highlights by product type, shown when a stored mock product names them. */
    val highlightData = Highlights()

    val eventLogger get() = analytics

    /** The signed-in user, as stored in preferences under "USER". */
    val userModel: NewUserModel?
        get() = sharedPref.getString("USER")?.let { runCatching { Gson().fromJson(it, NewUserModel::class.java) }.getOrNull() }

    /** The food profile note shown on food products. */
    val foodProfile: String get() = sharedPref.getString("FOOD_PROFILE") ?: ""

    /**
     * The chosen variant's id, where 0 means none. It is kept on the activity rather than in
     * Content so that optionItems and selectVariant can write it; it also keys both
     * LaunchedEffects in Content.
     */
    private val selectedVariantId = mutableStateOf(0L)
    /**
     * Must be set before the sheet is shown. Any value other than "Reviews", "Slots" or "Cities"
     * leaves the sheet empty.
     */
    private val sheetTab = mutableStateOf("Reviews")
    /**
     * Both stay null until Content first composes, and they are reassigned on every composition.
     * Until then the ?. calls in openTrialSlots and the reviews link skip showing the sheet.
     */
    private var sheetState: ModalBottomSheetState? = null
    private var sheetScope: CoroutineScope? = null

    /**
     * These four return the same ShopViewModel instance under different names.
     */
    fun shopViewModel() = shopViewModel
    val viewModel get() = shopViewModel
    fun viewModel() = shopViewModel
    fun productViewModel() = shopViewModel

    /** The view model that books a trial walk (bookTrialResult). */
    fun bookingViewModel() = selfWalkViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is read with get and then toString, so any stored type is accepted. For
        // example, a Long 8123 becomes "8123" and then 8123L. A non-numeric id leaves
        // selectedProductId null, which skips the review request, while getSingleShopifyProduct
        // still receives the raw string.
        val productId = intent.extras?.get("productId")?.toString()
        selectedProductId = productId?.toLongOrNull()
        selectedBlCategorySlug = intent.getStringExtra("selectedBlCategorySlug")
        shopViewModel.getSingleShopifyProduct(productId)
        selectedProductId?.let { shopViewModel.getTotalReviews(it) }
        shopViewModel.refresh()
        // With no stored user, the plans load with an empty id.
        selfWalkViewModel.load(userModel?.id.orEmpty())
        // Content is set only after the requests start, so its observers receive the results as
        // they arrive.
        setContent { Content() }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Content() {
        val scope = rememberCoroutineScope()
        // rememberModalBottomSheetState returns the same state on every recomposition. Copying it,
        // and the scope, into fields gives non-composable methods a handle on the one sheet.
        val navigator = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
        sheetState = navigator
        sheetScope = scope
        // This placeholder product with id 0 stands until productDetails emits.
        val productState = remember { mutableStateOf(ShopProduct(id = 0L)) }
        val gameTokenState = remember { mutableStateOf(GameTokenModel()) }
        val cartCountState = remember { mutableStateOf(0) }
        val ratingsState = remember { mutableStateOf(TotalRatingsModel()) }
        val cartItemState = remember { mutableStateOf(CartItem()) }
        val relatedProducts = remember { mutableStateOf(listOf<CartItem>()) }
        // The holder's list is cleared and refilled, never replaced. Composables that read element
        // therefore keep one snapshot list, and each clear or addAll triggers a recomposition.
        val productStateHolder = remember { Ref.ObjectRef<SnapshotStateList<ShopProduct>>().apply { element = mutableStateListOf() } }
        val priceState = remember { mutableStateOf<Double?>(null) }
        val compareAtPriceState = remember { mutableStateOf<Double?>(null) }
        val selectedSlots = remember { mutableStateOf(ArrayList<String>()) }
        val isBusy = remember { mutableStateOf(false) }
        val latestPlanState = remember { mutableStateOf<LatestPlansModel?>(null) }
        val trialSchedule = remember { mutableStateOf(listOf<TrialScheduleResponse>()) }
        val walkingCities = remember { mutableStateOf(listOf<WalkingCityModel>()) }
        val cityState = remember { mutableStateOf<WalkingCityModel?>(null) }
        val errorState = remember { mutableStateOf("") }
        // Book Now's message (sold out, a trial that could not be booked) shows once.
        LaunchedEffect(errorState.value) {
            // The message is cleared right after it is shown, so the same text can be shown again
            // later. The reset re-keys this effect, which then does nothing because the string is
            // empty.
            if (errorState.value.isNotEmpty()) Toast.makeText(this@ShopifyProductPage, errorState.value, Toast.LENGTH_SHORT).show()
            errorState.value = ""
        }

        // Keyed on Unit, so the observers are registered once while Content stays in composition.
        // LiveData hands each new observer its current value right away.
        DisposableEffect(Unit) {
            val productObserver = Observer<ShopProduct> { product ->
                productState.value = product
                // The first variant becomes the default choice. Its title, split on " / ", seeds
                // one chip selection per option position; for example, "Large / Chicken" gives
                // ["Large", "Chicken"]. A product without variants selects 0 and leaves the slots
                // empty.
                val variant = product.variants?.firstOrNull()
                selectVariant(variant?.id ?: 0L, productState, priceState, compareAtPriceState)
                selectedSlots.value = ArrayList(variant?.title?.split(" / ").orEmpty())
                // Because this call runs inside the product observer, the related-products request
                // repeats every time productDetails emits.
                product.productType?.let { shopViewModel.getShopifyProducts(it) }
            }
            val ratingsObserver = Observer<TotalRatingsModel> { ratingsState.value = it }
            val tokenObserver = Observer<GameTokenModel> { gameTokenState.value = it }
            val relatedObserver = Observer<List<ShopProduct>> { list ->
                productStateHolder.element.clear()
                // The current product is dropped by id. If the list arrives while productState
                // still holds the placeholder, only products with id 0 are dropped.
                productStateHolder.element.addAll(list.filter { it.id != productState.value.id })
            }
            shopViewModel.productDetails.observe(this@ShopifyProductPage, productObserver)
            shopViewModel.totalReviews.observe(this@ShopifyProductPage, ratingsObserver)
            shopViewModel.gameToken.observe(this@ShopifyProductPage, tokenObserver)
            shopViewModel.productList.observe(this@ShopifyProductPage, relatedObserver)
            // This observer writes both latestPlanState and the activity's hasSubscription, which
            // bookNow reads.
            val plansObserver = LatestPlansObserver(latestPlanState, hasSubscription)
            selfWalkViewModel.latestPlans.observe(this@ShopifyProductPage, plansObserver)
            val scheduleObserver = Observer<List<TrialScheduleResponse>> { trialSchedule.value = it }
            selfWalkViewModel.trialSchedule.observe(this@ShopifyProductPage, scheduleObserver)
            val citiesObserver = Observer<ArrayList<WalkingCityModel>> { walkingCities.value = it }
            shopViewModel.walkingCity.observe(this@ShopifyProductPage, citiesObserver)
            val bookTrialObserver = BookTrialObserver(this@ShopifyProductPage, scope, navigator)
            bookingViewModel().bookTrialResult.observe(this@ShopifyProductPage, bookTrialObserver)
            onDispose {
                // The book-trial observer is handed to ProductPageFlowObserverDisposable; every
                // other observer is removed directly below.
                ProductPageFlowObserverDisposable(this@ShopifyProductPage, bookTrialObserver).dispose()
                selfWalkViewModel.trialSchedule.removeObserver(scheduleObserver)
                shopViewModel.walkingCity.removeObserver(citiesObserver)
                shopViewModel.productDetails.removeObserver(productObserver)
                shopViewModel.totalReviews.removeObserver(ratingsObserver)
                shopViewModel.gameToken.removeObserver(tokenObserver)
                shopViewModel.productList.removeObserver(relatedObserver)
                selfWalkViewModel.latestPlans.removeObserver(plansObserver)
            }
        }
        // The cart's count, this variant's row and all rows are read again whenever the variant
        // or the busy flag changes.
        LaunchedEffect(selectedVariantId.value, isBusy.value) {
            // isBusy works as a toggle rather than a busy flag. addToCart and changeQuantity flip
            // it after each cart write, which re-keys this effect and rereads the cart.
            ShopifyLoadDataCoroutine(this@ShopifyProductPage, cartCountState, selectedVariantId, cartItemState, relatedProducts).load()
        }
        // The price and compare-at price follow the selected variant.
        LaunchedEffect(selectedVariantId.value) {
            // This also runs on first composition with variant 0, which clears both prices until a
            // product arrives. selectVariant writes an equal value to selectedVariantId, and an
            // equal value does not re-key the effect.
            selectVariant(selectedVariantId.value, productState, priceState, compareAtPriceState)
        }

        ModalBottomSheetLayout(
            sheetState = navigator,
            sheetContent = {
                Column(modifier = Modifier.padding(top = 20.dp).fillMaxWidth().height(500.dp)) {
                    if (sheetTab.value == "Reviews") {
                        // Without a product id in the intent, the ratings are requested for id 0.
                        showRatings(shopViewModel, selectedProductId ?: 0L, ratingsState.value, true)
                    } else if (sheetTab.value == "Slots") {
                        // The schedule comes from the trialSchedule observer, which fills it after
                        // openTrialSlots asks for slots.
                        TrialSlots(trialSchedule.value, errorState)
                    } else if (sheetTab.value == "Cities") {
                        // The walking cities; picking one shows it in the product's city box.
                        LazyColumn {
                            items(walkingCities.value) { city ->
                                Text(
                                    text = city.name ?: "",
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .clickable {
                                            // The city is stored before the sheet hides; cityState
                                            // is passed to ShopProductContent for display.
                                            cityState.value = city
                                            scope.launch { navigator.hide() }
                                        }
                                        .padding(horizontal = 30.dp, vertical = 12.dp),
                                    fontSize = 15.sp,
                                    fontFamily = AppFonts.fontFamily
                                )
                            }
                        }
                    }
                }
            }
        ) {
            // The three states created inline here are held only by ShopProductContent.
            // productState is passed in two argument positions.
            ShopProductContent(
                this, productState, gameTokenState, cartCountState, remember { mutableStateOf(false) }, ratingsState,
                selectedVariantId, priceState, compareAtPriceState, scope, remember { mutableStateOf<String?>(null) },
                navigator, cityState, selectedSlots,
                remember { mutableStateOf(false) }, isBusy, remember { mutableStateOf(WalkingTrialModel()) }, productState,
                productStateHolder, relatedProducts, cartItemState, latestPlanState, errorState
            )()
        }
    }

    /** Selects a variant and shows its price and compare-at price. */
    private fun selectVariant(
        variantId: Long,
        productState: MutableState<ShopProduct>,
        priceState: MutableState<Double?>,
        compareAtPriceState: MutableState<Double?>
    ) {
        // The id is written even when no variant matches. In that case both prices become null, as
        // they also do for a price that does not parse; "499.00" becomes 499.0.
        selectedVariantId.value = variantId
        val variant = productState.value.variants?.firstOrNull { it.id == variantId }
        priceState.value = variant?.price?.toDoubleOrNull()
        compareAtPriceState.value = variant?.compareAtPrice?.toDoubleOrNull()
    }

    fun onBackClicked() = finish()

    fun onGameTokenClicked() {}

    fun onServiceBannerClicked() = finish()

    /**
     * Each tap starts a new Cart activity on top of this page.
     */
    fun openCart() = startActivity(Intent(this, Cart::class.java))

    /**
     * This closes the loader that bookTrial opened.
     */
    fun onTrialBooked() = dismissLoadingDialog()

    @Composable
    fun CartIcon() {
        Icon(imageVector = Icons.Default.ShoppingCart, contentDescription = "Cart", tint = AppColors.text)
    }

    @Composable
    fun LoadingContent() {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = AppColors.progressColor)
        }
    }

    /** The product's images in a row, then the link that opens its ratings and reviews. */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun ProductImageSection(images: List<Image>?, product: ShopProduct) {
        // This scope is local to the section, but it shows the activity-wide sheetState.
        val scope = rememberCoroutineScope()
        LazyRow(modifier = Modifier.padding(top = 12.dp)) {
            items(images.orEmpty()) { image ->
                AsyncImage(
                    model = image.src,
                    contentDescription = product.title,
                    modifier = Modifier.padding(horizontal = 8.dp).size(280.dp).background(AppColors.shareBackground)
                )
            }
        }
        Text(
            text = "Ratings & reviews",
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .clickable {
                    // The tab is set before show(), so the sheet opens on the reviews.
                    sheetTab.value = "Reviews"
                    scope.launch { sheetState?.show() }
                },
            color = AppColors.linkText,
            fontSize = 14.sp,
            fontFamily = AppFonts.fontFamily
        )
    }

    /** One chip per value of the option; picking one selects the variant with those values. */
    fun optionItems(
        scope: LazyListScope,
        option: Option,
        selectedSlots: MutableState<ArrayList<String>>,
        productState: MutableState<ShopProduct>,
        isSoldOut: MutableState<Boolean>,
        coroutineScope: CoroutineScope,
        isBusy: MutableState<Boolean>
    ) {
        // Option positions count from 1, and a missing position counts as 1. Position 2 maps to
        // slot index 1, and values of 0 or below are clamped to index 0.
        val position = ((option.position ?: 1) - 1).coerceAtLeast(0)
        scope.items(option.values.orEmpty()) { value ->
            val selected = selectedSlots.value.getOrNull(position) == value
            Text(
                text = value,
                modifier = Modifier
                    .padding(start = 16.dp)
                    .border(1.dp, if (selected) AppColors.accent else AppColors.divider, RoundedCornerShape(12.dp))
                    .background(if (selected) AppColors.accentLight else Color.Transparent, RoundedCornerShape(12.dp))
                    .clickable {
                        // A copy is assigned back so the MutableState receives a new list and
                        // recomposes. Mutating the list in place would not trigger that. Short
                        // lists are padded with empty strings: [] with index 1 becomes ["",
                        // value].
                        val slots = ArrayList(selectedSlots.value)
                        while (slots.size <= position) slots.add("")
                        slots[position] = value
                        selectedSlots.value = slots
                        // The joined slots must match a variant title exactly; for example,
                        // ["Large", "Chicken"] must equal "Large / Chicken".
                        val variant = productState.value.variants?.firstOrNull { it.title == slots.joinToString(" / ") }
                        // When nothing matches, the previous variant stays selected and its price
                        // stays shown, while isSoldOut is raised. A match clears isSoldOut, and a
                        // matching variant with a null id selects 0.
                        if (variant != null) {
                            selectedVariantId.value = variant.id ?: 0L
                        }
                        isSoldOut.value = variant == null
                    }
                    .padding(horizontal = 14.dp, vertical = 8.dp),
                fontSize = 13.sp,
                fontFamily = AppFonts.fontFamily,
                color = AppColors.text
            )
        }
    }

    /** A trial product's reviews, one card each. */
    fun reviewItems(scope: LazyListScope, trialState: MutableState<WalkingTrialModel>) {
        // The reviews come from the trial model passed in.
        scope.items(trialState.value.reviews) { review ->
            Text(
                text = review.description ?: "",
                modifier = Modifier.padding(start = 16.dp).size(240.dp, 120.dp)
                    .background(AppColors.SectionBackground, RoundedCornerShape(12.dp)).padding(12.dp),
                fontSize = 13.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    }

    /** The other products of the same type; a tap opens that product's page. */
    fun relatedProductItems(
        scope: LazyListScope,
        products: Ref.ObjectRef<SnapshotStateList<ShopProduct>>,
        coroutineScope: CoroutineScope,
        isBusy: MutableState<Boolean>
    ) {
        // Reading the snapshot list here makes the row recompose when the related-products
        // observer refills it.
        scope.items(products.element) { product ->
            Column(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(140.dp, 190.dp)
                    .clickable {
                        // The extras mirror what onCreate reads. Each tap stacks another product
                        // page on top of this one.
                        startActivity(Intent(this@ShopifyProductPage, ShopifyProductPage::class.java).apply {
                            putExtra("productId", product.id)
                            putExtra("productType", product.productType)
                        })
                    }
            ) {
                AsyncImage(model = product.image.src, contentDescription = product.title, modifier = Modifier.size(140.dp))
                Text(text = product.title ?: "", fontSize = 12.sp, fontFamily = AppFonts.fontFamily, maxLines = 2)
            }
        }
    }

    /** Puts one of the selected variant in the cart. */
    fun addToCart(
        scope: CoroutineScope,
        cartItemState: MutableState<CartItem>,
        productState: MutableState<ShopProduct>,
        selectedVariantId: MutableState<Long>,
        isBusy: MutableState<Boolean>,
        isSoldOut: MutableState<Boolean>
    ) {
        val product = productState.value
        // If no variant matches, for example because the id is 0, the method returns before
        // launching anything.
        val variant = product.variants?.firstOrNull { it.id == selectedVariantId.value } ?: return
        scope.launch {
            // The entry is for quantity 1. A price that does not parse is stored as 0.0, and the
            // image falls back to the product's first image.
            shopViewModel.addToCart(
                ProductEntity(
                    variant.id, product.id, 1, variant.price?.toDoubleOrNull() ?: 0.0,
                    product.image.src ?: product.images?.firstOrNull()?.src, product.productType,
                    product.title, variant.title
                )
            )
            // The toggle fires only after addToCart returns, so the reload reads the new row.
            isBusy.value = !isBusy.value
        }
    }

    /** Grooming: the first tap adds the service, later taps open the cart. */
    fun onGroomingCartClicked(
        scope: CoroutineScope,
        cartItemState: MutableState<CartItem>,
        productState: MutableState<ShopProduct>,
        selectedVariantId: MutableState<Long>,
        isBusy: MutableState<Boolean>
    ) {
        // A null quantity counts as 0, so the first tap adds the service and later taps open the
        // cart.
        if ((cartItemState.value.quantity ?: 0) < 1) {
            addToCart(scope, cartItemState, productState, selectedVariantId, isBusy, mutableStateOf(false))
        } else {
            openCart()
        }
    }

    fun increaseQuantity(
        scope: CoroutineScope,
        productState: MutableState<ShopProduct>,
        selectedVariantId: MutableState<Long>,
        cartItemState: MutableState<CartItem>,
        isBusy: MutableState<Boolean>
    ) = changeQuantity(scope, selectedVariantId, cartItemState, isBusy, 1)

    fun decreaseQuantity(
        scope: CoroutineScope,
        productState: MutableState<ShopProduct>,
        selectedVariantId: MutableState<Long>,
        cartItemState: MutableState<CartItem>,
        isBusy: MutableState<Boolean>
    ) = changeQuantity(scope, selectedVariantId, cartItemState, isBusy, -1)

    private fun changeQuantity(
        scope: CoroutineScope,
        selectedVariantId: MutableState<Long>,
        cartItemState: MutableState<CartItem>,
        isBusy: MutableState<Boolean>,
        change: Int
    ) {
        // The new quantity is computed from the row last loaded and clamped at 0: 2 + 1 gives 3,
        // and 0 - 1 gives 0.
        val quantity = ((cartItemState.value.quantity ?: 0) + change).coerceAtLeast(0)
        scope.launch {
            shopViewModel.updateCartQuantity(quantity, selectedVariantId.value)
            // Flipping isBusy makes Content's effect reread the cart row, which then supplies the
            // next quantity.
            isBusy.value = !isBusy.value
        }
    }

    /**
     * Book Now, on a choice that can't be bought here: a user with an active subscription gets the subscription
     * sheet, which shows it and offers to renew it or set up another (SubscriptionBottomSheet); one whose last plan
     * expired gets the renewal sheet, which renews that plan as this product (RenewalBottomSheet); one with neither
     * books a trial walk first, from the time-slot sheet. Before the plans have loaded it says it is sold out.
     */
    fun bookNow(
        productState: MutableState<ShopProduct>,
        selectedVariantId: MutableState<Long>,
        latestPlanState: MutableState<LatestPlansModel?>,
        errorState: MutableState<String>
    ) {
        val plans = latestPlanState.value
        // The checks run in order. Unloaded plans come first, then an active subscription, then an
        // expired plan with a non-empty id. A null or false hasSubscription falls through to the
        // expired-plan check.
        val sheet = when {
            plans == null -> null
            hasSubscription.value == true -> SubscriptionBottomSheet().apply { arguments = bundleOf("subscriptionData" to plans) }
            plans.latestExpiredSubscription.id.isNotEmpty() -> RenewalBottomSheet().apply {
                arguments = bundleOf("trialPlan" to plans.latestExpiredSubscription, "productId" to productState.value.id?.toString())
            }
            else -> null
        }
        when {
            // The fragment tag is the sheet's class name. When plans are loaded but offer no
            // sheet, the trial slots open instead.
            sheet != null -> sheet.show(supportFragmentManager, sheet.javaClass.simpleName)
            plans != null -> openTrialSlots()
            else -> errorState.value = "This product is sold out"
        }
    }

    /** Opens the time-slot sheet on the trial walk's free slots of the coming days. */
    fun openTrialSlots() {
        // The tab is set first, so the sheet shows the slots section. The request's results reach
        // that section through the trialSchedule observer in Content.
        sheetTab.value = "Slots"
        selfWalkViewModel.getTrialSlots(JsonObject().apply { addProperty("trial", true) })
        sheetScope?.launch { sheetState?.show() }
    }

    /** The time-slot sheet: the days with free trial slots, the chosen day's times, and the button that books one. */
    @Composable
    fun TrialSlots(schedule: List<TrialScheduleResponse>, errorState: MutableState<String>) {
        // Keying on schedule resets the day to the first entry whenever a new schedule arrives.
        // Keying slot on the day clears the chosen time when the user switches days.
        val day = remember(schedule) { mutableStateOf(schedule.firstOrNull()) }
        val slot = remember(day.value) { mutableStateOf<Long?>(null) }
        // Slots are epoch milliseconds, which format takes as a Number. They are shown in the
        // device time zone, for example as "3:30 PM".
        val format = remember { SimpleDateFormat("h:mm a", Locale.ENGLISH) }
        Text(
            text = "Book a trial walk",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFonts.fontFamily
        )
        LazyRow(modifier = Modifier.padding(horizontal = 12.dp)) {
            items(schedule) { TrialScheduleCard(it, it == day.value) { picked -> day.value = picked } }
        }
        Row(modifier = Modifier.padding(vertical = 12.dp)) {
            day.value?.availableSlotsPerDay.orEmpty().forEach { at ->
                Text(
                    text = format.format(at),
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .background(if (slot.value == at) AppColors.accentLight else AppColors.shareBackground, RoundedCornerShape(12.dp))
                        .clickable { slot.value = at }
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    fontSize = 13.sp,
                    fontFamily = AppFonts.fontFamily
                )
            }
        }
        LabeledButton(
            text = "Book trial",
            onClick = { slot.value?.let { bookTrial(it, errorState) } ?: run { errorState.value = "Choose a time-slot" } },
            modifier = Modifier.padding(16.dp).fillMaxWidth()
        )
    }

    /**
     * Books the trial walk at [slot] for the user's pets at the user's address, as the walking page's trial does;
     * the booking goes to bookTrialResult (BookTrialObserver), a refusal to the error message.
     */
    fun bookTrial(slot: Long, errorState: MutableState<String>) {
        // The request is built with an empty pet list. A missing user passes null for both the
        // user and the address.
        val data = selfWalkViewModel.trialBooking(userModel, userModel?.address, listOf(), slot)
        showLoader()
        // lifecycleScope ties the request to this activity and cancels it when the activity is
        // destroyed.
        lifecycleScope.launch {
            val result = selfWalkViewModel.selfWalkRepository.selfWalkDataSource.scheduleTrialWalk(data)
            // A SUCCESS without data is handled as a failure. On success, the loader stays open
            // for the bookTrialResult observer to close.
            if (result.type == NetworkResponse.ResponseType.SUCCESS && result.data != null) {
                bookingViewModel().bookTrialResult.value = result.data
            } else {
                dismissLoadingDialog()
                errorState.value = result.message ?: "Booking failed"
            }
        }
    }

    /**
     * The cities arrive through the walkingCity observer in Content and fill the sheet once they
     * are loaded.
     */
    fun openCityPicker(scope: CoroutineScope, locationState: MutableState<String?>, navigator: ModalBottomSheetState) {
        // The tab is set before the request and the show call, so the sheet opens on the city
        // list.
        sheetTab.value = "Cities"
        shopViewModel.getAllWalkingCities()
        scope.launch { navigator.show() }
    }

    /** Product highlights by product type. */
    class Highlights(
        val walking: List<ProductHighlight> = emptyList(),
        val food: List<ProductHighlight> = emptyList(),
        val grooming: List<ProductHighlight> = emptyList()
    )

    /** The page's visibility accessors that its helpers (ProductPageToggleCoroutine) go through. */
    companion object {
        const val DEFAULT_VALUE = 0
        fun isVisible(state: MutableState<Boolean>) = state.value
        fun setVisible(state: MutableState<Boolean>, value: Boolean) { state.value = value }
    }
}
