package com.torvavik.screens.shop

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torvavik.networking.api.ResultsResponse
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.entity.ProductEntity
import app.shop.search.ShopResponseList
import app.shop.search.ShopifyReviewsData
import app.shop.ui.CreateCartDealCoroutine
import app.shop.ui.GetPastOrdersCoroutine
import app.shop.ui.GroomingLpLoader
import app.shop.ui.InitiatePodCoroutine
import app.shop.ui.PostShopifyReviewsCoroutine
import app.shop.ui.SavedPaymentMethodsLoader
import app.shop.ui.SearchShopResultHandler
import app.shop.ui.ShopifyProfileContinuation
import app.shop.ui.WalkingServiceabilityCoroutine
import app.shop.ui.WalkingTrialReviewsLoader
import app.shop.ui.totalReviewsCoroutine
import app.shop.ui.walkingLatestPlansCoroutine
import com.torvavik.screens.dogWalking.WalkingTrialModel
import com.torvavik.screens.shop.model.TotalRatingsModel
import com.torvavik.screens.shop.model.GroomingServicesModel
import shop.model.CreateShopifyProfileModel
import shop.model.GroomingLP
import shop.model.PlacedOrderModel
import shop.model.WalkingLP
import app.util3.viewModelLaunchOnIo
import com.google.gson.JsonObject
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.game.TokenHistory
import com.torvavik.screens.dogWalking.db.LatestPlansModel
import networking.NetworkResponse
import shop.model.ShopProductsModel
import shop.model.ItemPrice
import shop.model.DataDraftOrderModel
import shop.model.DraftOrderModel
import shop.model.ShopDiscountModel
import shop.model.ShopifyShippingProfile
import shop.model.ValidateDiscountModel
import app.di2.GameDependencies
import app.di2.HomeDependencies
import app.shop.ui.ShopRepository2
import app.util3.AnalyticsTracker
import app.util3.SharedPrefs
import cart.CartDao
import dateutils.formatDayMonthYear
import java.util.Calendar

/**
 * The shop's state: catalogue, product page, cart, checkout, orders and saved payments. Each
 * request runs in one of the coroutine bodies beside the screens and posts to the LiveData here.
 */
class ShopViewModel(
    val repository: ShopRepository2,
    val cartDao: CartDao,
    val homeDependencies: HomeDependencies,
    val analytics: AnalyticsTracker,
    val gameDependencies: GameDependencies,
    val sharedPrefManager: SharedPrefs
) : ViewModel() {

    /** Empties the cart on logout. */
    suspend fun clearUserData() {
        clearCart()
    }

    // The market tab (app.shop.ui.OnBoardingFragment) and the shop-core helpers in app.shop.

    val errorMessage = MutableLiveData<String>()

    /** The shop's sections, as filterShopSections returns them for the user's place. */
    val categories = MutableLiveData<ShopResponseList>()
    val productList = MutableLiveData<List<ShopProductsModel>>()
    val latestPlans = MutableLiveData<LatestPlansModel>()
    val gameToken = MutableLiveData<GameTokenModel>()
    /** The coins history, as the coins history screen's effects (TokenHistoryObserverEffect) observe it. */
    val tokenHistory = MutableLiveData<List<TokenHistory>>()

    /** Loads the shop's sections for the query (page, limit, lat, long, maxDistance). */
    fun fetchShops(query: JsonObject) = viewModelLaunchOnIo {
        val response = repository.shopDataSource.getNewShopData(query)
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> response.data?.data?.data?.let { categories.postValue(it) }
                ?: errorMessage.postValue("Data is null")
            NetworkResponse.ResponseType.ERROR -> errorMessage.postValue(response.message ?: response.status.toString())
            else -> {}
        }
    }

    /** Reloads the user's coin balance. */
    fun refresh() = viewModelLaunchOnIo {
        val response = gameDependencies.gameDataSource.getGameTokens()
        if (response.type == NetworkResponse.ResponseType.SUCCESS) {
            response.data?.data?.data?.firstOrNull()?.let { gameToken.postValue(it) }
        }
    }

    /** The user's coin balance, or null when it can't be read (LoadCoinsLambda). */
    suspend fun fetchCoins(): Int? = gameDependencies.gameDataSource.getGameTokens().data?.data?.data?.firstOrNull()?.value

    /** The masked-call answer that the walk sheet's call dialog observes (PaymentObserverDisposable). */
    val callPartnerResponse = MutableLiveData<JsonObject>()

    suspend fun getProducts(): List<ProductEntity>? = cartDao.getProducts()

    suspend fun getCartCount(): Int? = cartDao.getCartCount()

    // Each of these runs its body beside the screens (app.shop.ui) and posts to the LiveData below.

    val paymentSuccess = MutableLiveData<Boolean>()
    val orders = MutableLiveData<List<PlacedOrderModel>>()
    val shopProducts: LiveData<List<ShopProductsModel>> = MutableLiveData()
    /** The product search's results, as learn search reads them. */
    val listResultData get() = shopProducts
    val dealResult = MutableLiveData<Boolean>()
    val groomingLandingPage = MutableLiveData<GroomingLP>()
    val walkingLandingPage = MutableLiveData<WalkingLP>()
    val walkingTrialReviews = MutableLiveData<WalkingTrialModel?>()
    val savedPaymentMethods: LiveData<ArrayList<SavedPaymentMethodsModel>> = MutableLiveData()
    val serviceableLiveData: LiveData<ServiceableModel> = MutableLiveData()
    val totalReviews: LiveData<TotalRatingsModel> = MutableLiveData()
    val reviewPostingData = MutableLiveData<ShopifyReviewsData>()
    val reviewPostingErrorMessage = MutableLiveData<String>()
    /** The coins that the last posted review earned. */
    val gameTokenStateFlow = MutableLiveData<Int>()
    /** The same coins, under the name the services pages' effects (app.shop.services) read. */
    val coinsEarnedLiveData: LiveData<Int> get() = gameTokenStateFlow
    val shopifyProfile: LiveData<CreateShopifyProfileModel> = MutableLiveData()

    /** Pays on delivery: posts paymentSuccess once the order is placed. */
    fun initiatePod(paymentMethod: String) = viewModelLaunchOnIo { InitiatePodCoroutine(this@ShopViewModel, paymentMethod)() }

    fun getPastOrders() = viewModelLaunchOnIo { GetPastOrdersCoroutine(this@ShopViewModel).run() }

    fun searchShop(request: JsonObject) = viewModelLaunchOnIo(SearchShopResultHandler(this, request))

    fun createCartDeal(amount: Double, supportType: String) = viewModelLaunchOnIo(CreateCartDealCoroutine(this, amount, supportType))

    fun getGroomingLP() = viewModelLaunchOnIo { GroomingLpLoader(this@ShopViewModel).load() }

    fun getWalkingLP() = viewModelLaunchOnIo { walkingLatestPlansCoroutine(this@ShopViewModel) }

    fun getWalkingTrialReviews() = viewModelLaunchOnIo { WalkingTrialReviewsLoader(this@ShopViewModel).load() }

    fun loadSavedPaymentMethods() = viewModelLaunchOnIo { SavedPaymentMethodsLoader(this@ShopViewModel).load() }

    /** Removes a saved payment method, then reloads the saved methods; a failure is posted as errorMessage. */
    fun deleteSavedPaymentMethod(paymentId: String) = viewModelLaunchOnIo {
        val response = repository.shopDataSource.deleteSavedPaymentMethods(paymentId)
        if (response.type == NetworkResponse.ResponseType.SUCCESS) SavedPaymentMethodsLoader(this@ShopViewModel).load()
        else errorMessage.postValue(response.message ?: response.status.toString())
    }

    fun getWalkingServiceable(latitude: Double?, longitude: Double?, serviceArea: String) =
        viewModelLaunchOnIo { WalkingServiceabilityCoroutine(this@ShopViewModel, latitude, longitude, serviceArea).fetch() }

    fun getTotalReviews(productId: Long) = viewModelLaunchOnIo { totalReviewsCoroutine(this@ShopViewModel, productId) }

    fun postShopifyReviews(productId: Long, body: JsonObject) =
        viewModelLaunchOnIo(PostShopifyReviewsCoroutine(this, productId, body))

    fun getShopifyProfile() = viewModelLaunchOnIo { ShopifyProfileContinuation(this@ShopViewModel).invokeSuspend() }

    // The shop screens (com.torvavik.screens.shop): product page, cart, checkout and orders.

    /** The product that the product page shows. */
    val productDetails = MutableLiveData<ShopProductsModel>()

    /** Loads one product for its page; related products of its type go to productList. */
    fun getSingleShopifyProduct(productId: String?) = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.getSingleShopifyProduct(productId), productDetails)
    }

    fun getShopifyProducts(type: String) = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.getShopifyProducts(type), productList)
    }

    /** Puts the row in the cart, replacing the row of the same variant. */
    suspend fun addToCart(item: ProductEntity) {
        suspendCoroutineUninterceptedOrReturn<Unit> { cartDao.addToCart(item, it) }
    }

    suspend fun updateCartQuantity(quantity: Int, variantId: Long) = cartDao.updateQuantity(quantity, variantId)

    /** The cart's DAO, as the product cards read it. */
    val cartRepository: CartDao get() = cartDao

    /** Puts quantity of the variant (else the product's first) in the cart, replacing its row. */
    suspend fun addToCart(product: ShopProductsModel, variant: ItemPrice?, quantity: Int = 1) {
        val item = variant ?: product.variants?.firstOrNull()
        addToCart(
            ProductEntity(
                item?.id, product.id, quantity, item?.price?.toDoubleOrNull() ?: 0.0,
                product.image.src, product.productType, product.title, item?.title
            )
        )
    }

    /** Leaves quantity of the variant in the cart; 0 takes it out. */
    suspend fun removeFromCart(product: ShopProductsModel, variant: ItemPrice?, quantity: Int = 0) =
        updateCartQuantity(variant ?: product.variants?.firstOrNull(), quantity)

    suspend fun updateCartQuantity(variant: ItemPrice?, quantity: Int) = updateCartQuantity(quantity, variant?.id ?: 0L)

    suspend fun getCartItems(): List<ProductEntity>? = cartDao.getProducts()

    // Under the names that the cart, checkout and product page helpers in app.shop.ui read.

    /** The cart's rows and their count, as refreshCart last read them. */
    val cartItems = MutableLiveData<List<ProductEntity>>()
    val cartSummary = MutableLiveData<Int>()
    val productRepository: CartDao get() = cartDao
    val checkoutLiveData: LiveData<Boolean> get() = paymentSuccess
    @Suppress("UNCHECKED_CAST")
    val walkingTrial get() = walkingTrialReviews as LiveData<WalkingTrialModel>
    val walkingCity = MutableLiveData<ArrayList<WalkingCityModel>>()

    /** Loads the cities that walks are served in (walkingCity), for the product page's city picker. */
    fun getAllWalkingCities() = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.getAllWalkingCities(), walkingCity)
    }

    val productStatus = MutableLiveData<String>()

    suspend fun refreshCart() {
        cartItems.postValue(cartDao.getProducts())
        cartSummary.postValue(cartDao.getCartCount() ?: 0)
    }

    suspend fun updateQuantity(quantity: Int, variantId: Long) = updateCartQuantity(quantity, variantId)

    suspend fun clearCart() = cartDao.clearCart()

    /** The delivery line for the pin code last checked: its expected date, or why it can't be had. */
    val deliveryStatus = MutableLiveData<String>()

    /** Asks how long shipping to the pin code takes; three days where the store doesn't say. */
    fun getPincodeDetails(pincode: String) = viewModelLaunchOnIo {
        val response = repository.shopDataSource.getShippingEstimation(pincode)
        if (response.type == NetworkResponse.ResponseType.SUCCESS) {
            val date = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, response.data?.data?.data?.tat ?: 3) }
            deliveryStatus.postValue("Expected delivery by ${date.timeInMillis.formatDayMonthYear()}")
        } else if (response.type == NetworkResponse.ResponseType.ERROR) {
            deliveryStatus.postValue(response.message ?: response.status.toString())
        }
    }

    // The grooming services screen (landing_page.GroomingServicesActivity).

    /** The store's collections that hold grooming services, each with those services. */
    val groomingServicesData = MutableLiveData<List<GroomingServicesModel>?>()
    val groomingLandingPageData: LiveData<GroomingLP> get() = groomingLandingPage
    /** Set to true where an action earns coins, so the screen plays the coin sound. */
    val playCoinSound = MutableLiveData<Boolean?>()
    /** The product whose variants a sheet should offer, with what to call once the cart changed there. */
    val variantSelection = MutableLiveData<Pair<ShopProductsModel, (Boolean) -> Unit>?>()

    /** Loads the collections, then each one's products; only grooming services are kept. */
    fun fetchGroomingServices() = viewModelLaunchOnIo {
        val response = repository.shopDataSource.getUserOtherProducts()
        if (response.type != NetworkResponse.ResponseType.SUCCESS) {
            errorMessage.postValue(response.message ?: response.status.toString())
            return@viewModelLaunchOnIo
        }
        val collections = response.data?.data?.data.orEmpty()
        collections.forEach { collection ->
            collection.products = repository.shopDataSource.getProductsPerCategory(collection.id)
                .data?.data?.data.orEmpty().filter { it.productType == "GROOMING" }
        }
        groomingServicesData.postValue(collections.filter { it.products.isNotEmpty() })
    }

    fun fetchGroomingLandingPage() = getGroomingLP()

    /** How many of the product, all variants together, the cart holds. */
    suspend fun getCartQuantity(product: ShopProductsModel): Int? = cartDao.getStock(product.id ?: 0L)

    fun showVariantSelection(product: ShopProductsModel, onCartUpdated: (Boolean) -> Unit) =
        variantSelection.postValue(product to onCartUpdated)

    /** A code the user typed, as the store validated it. */
    val discountResult = MutableLiveData<ValidateDiscountModel>()
    val userDiscounts = MutableLiveData<List<ShopDiscountModel>>()
    val shippingProfile = MutableLiveData<ShopifyShippingProfile>()
    /** The order that checkout pays for. */
    val draftOrder = MutableLiveData<DraftOrderModel>()

    /** A coupon typed in the cart: its code is validated (discountResult). */
    fun applyCoupon(code: String) = validateDiscount(code.trim())

    fun validateDiscount(code: String) = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.validateDiscount(code), discountResult)
    }

    fun getUserDiscounts() = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.getUserDiscounts(), userDiscounts)
    }

    fun getShippingProfiles() = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.getShippingProfiles(), shippingProfile)
    }

    fun createDraftOrder(body: DataDraftOrderModel) = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.createDraftOrder(body), draftOrder)
    }

    /** An order made only to save a payment method. */
    fun savePaymentMethodCreateOrder() = viewModelLaunchOnIo {
        postResult(repository.shopDataSource.savePaymentMethodCreateOrder(), draftOrder)
    }

    /** True where checkout should show its payment choice again (CheckoutVisibilityObserver). */
    val checkoutStatus = MutableLiveData<Boolean>()

    /** Where saving a payment method stands (see state.PaymentUiState). */
    val paymentStatus = MutableLiveData<Int>()

    /** The saved payment methods screen's messages: the store's errors. */
    val message: LiveData<String> get() = errorMessage

    /** Opens the order that saving a payment method pays for. */
    fun loadPaymentMethods() = savePaymentMethodCreateOrder()

    /** Confirms the order as cash on delivery; paymentSuccess follows. */
    fun confirmPod(orderId: String) = initiatePod(orderId)

    /** Posts a successful response's payload to target, or its error text to errorMessage. */
    private fun <T> postResult(response: NetworkResponse<ResultsResponse<T>>, target: MutableLiveData<T>) {
        when (response.type) {
            NetworkResponse.ResponseType.SUCCESS -> response.data?.data?.data?.let { target.postValue(it) }
                ?: errorMessage.postValue("Data is null")
            NetworkResponse.ResponseType.ERROR ->
                errorMessage.postValue(response.message ?: response.data?.message?.toString() ?: response.status.toString())
            else -> {}
        }
    }
}
