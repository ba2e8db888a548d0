/*
 * Shows the locally stored cart, applies one coupon at a time and turns the cart into an order.
 * onCreate asks ShopViewModel for shipping profiles and the user's coupons. MainView loads the
 * cart rows whenever its refresh counter changes, and it observes five LiveData streams:
 * validation results, errors, coupons, shipping and the created order. Three pieces of state carry
 * a coupon: appliedCoupon keeps the validated answer, appliedDiscount is shown and sent with the
 * order, and discountAmount is the rupee amount subtracted; repriceDiscount keeps them in step
 * with the subtotal. When checkout returns, whatever its result, the refresh counter reloads the
 * cart.
 */
package com.torvavik.screens.shop

import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Observer
import app.design.fonts.AppFonts
import app.entity.LineItemEntity
import app.entity.ProductEntity
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.torvavik.model.user.NewUserModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shop.model.AppliedDiscountModel
import shop.model.DataDraftOrderModel
import shop.model.DraftOrderModel
import shop.model.PriceBasedShippingRate
import shop.model.ShopDiscountModel
import shop.model.ShopifyShippingProfile
import shop.model.ValidateDiscountModel
import shop.model.toUiModel
import shopui.backIconContent
import theme.AppColors
import utils.PriceFormatter
import kotlin.math.abs

/**
 * The cart: the rows kept in CartDatabase with their quantities, a coupon, the order's totals and
 * the button that creates the order and opens checkout.
 */
class Cart : app.shop.ui.CartActivity() {

    val shopViewModel: ShopViewModel by viewModels()

    /** The applied coupon; an empty code means none. */
    private val appliedDiscount = mutableStateOf(AppliedDiscountModel())
    /**
     * Rupees taken off the subtotal; for a percentage coupon it changes with every subtotal.
     */
    private val discountAmount = mutableStateOf(0.0)
    /**
     * The validated answer, kept so the discount can be repriced; null means no coupon is applied.
     */
    private var appliedCoupon: ValidateDiscountModel? = null
    private val cartItems = mutableStateOf(listOf<ProductEntity>())

    /** The items of the last cart answer (CartDataHandler). */
    var resultItems: List<*>? = null

    /**
     * shopViewModel(), viewModel and cartViewModel() all return this same activity-scoped view
     * model.
     */
    fun shopViewModel() = shopViewModel
    val viewModel get() = shopViewModel
    /** The view model that the coupon field's action (ApplyCouponAction) sends the code to. */
    fun cartViewModel() = shopViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested before the content exists; LiveData hands its latest value to observers
        // registered later in MainView, so an early answer is still received.
        shopViewModel.getShippingProfiles()
        shopViewModel.getUserDiscounts()
        setContent { MainView() }
    }

    /**
     * Hides the base class's loading dialog that applyCoupon and checkout show.
     */
    fun hideLoading() = dismissLoadingDialog()

    /** Sends the code to the store; the answer arrives as discountResult or errorMessage. */
    fun applyCoupon(couponCode: String) {
        hideKeyboard()
        // A blank code stops here with a toast and no loader, so nothing needs dismissing.
        if (couponCode.isBlank()) {
            Toast.makeText(this, "Enter a coupon", Toast.LENGTH_SHORT).show()
            return
        }
        showLoader()
        // The loader stays until onDiscountValidated or the error observer hides it.
        shopViewModel.validateDiscount(couponCode.trim())
    }

    /**
     * Applies a validated code when the cart meets its minimum, its date and its products; else
     * says why not.
     */
    private fun onDiscountValidated(value: ValidateDiscountModel, subtotal: Double) {
        hideLoading()
        val coupon: ShopDiscountModel = value.toUiModel()
        val minimum = coupon.discountCriteria ?: 0.0
        val productIds = coupon.applicableProductIds.orEmpty()
        // The checks run in order, and only the first failing one gives a message. With a minimum
        // of 500 and a subtotal of 420, the toast asks for Rs 80 more, in PriceFormatter's form of
        // 80.0.
        val message = when {
            subtotal < minimum -> "Add items worth Rs ${PriceFormatter.format(minimum - subtotal)} more to avail the offer"
            // endDate is compared with currentTimeMillis, so it is in milliseconds since the
            // epoch.
            coupon.endDate != null && System.currentTimeMillis() > coupon.endDate -> "Coupon has expired!"
            // An empty id list fits every product; otherwise every cart product id must be in the
            // list, and a row with no id counts as 0.
            productIds.isNotEmpty() && !productIds.containsAll(cartItems.value.map { it.productId ?: 0L }) ->
                "Coupon not applicable on some items in your cart"
            else -> null
        }
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            return
        }
        // The value is taken as its absolute amount, so a negative value from the store becomes a
        // positive discount.
        val amount = abs(value.value ?: 0.0)
        appliedCoupon = value
        appliedDiscount.value = AppliedDiscountModel(value.title, value.value_type, amount, value.target, value.id)
        // Sets discountAmount from the current subtotal; without this call discountAmount would
        // keep its previous value.
        repriceDiscount(subtotal)
        Toast.makeText(this, "'${value.title}' applied", Toast.LENGTH_SHORT).show()
    }

    @Composable
    fun MainView() {
        val scope = rememberCoroutineScope()
        // Bumping this counter reloads the cart rows; both the checkout result and each quantity
        // change do so.
        val refresh = remember { mutableStateOf(0) }
        val couponQuery = remember { mutableStateOf("") }
        val coupons = remember { mutableStateOf(listOf<ShopDiscountModel>()) }
        val shipping = remember { mutableStateOf(0.0) }
        val draftOrderState = remember { mutableStateOf<DraftOrderModel?>(null) }
        val checkoutLauncher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            refresh.value++
        }
        // A null price or quantity counts as zero: 2 × 250 plus 1 × 99 gives 599.
        val subtotal = cartItems.value.sumOf { (it.itemPrice ?: 0.0) * (it.quantity ?: 0) }

        // The DAO answers on its own thread: the cart's state is set back on the main thread, which draws it.
        LaunchedEffect(refresh.value) {
            // A null answer leaves an empty cart.
            cartItems.value = withContext(Dispatchers.Main) { shopViewModel.getCartItems() }.orEmpty()
        }
        // Any subtotal change, such as a quantity step, reprices the coupon and can drop it below
        // its minimum.
        LaunchedEffect(subtotal) {
            repriceDiscount(subtotal)
        }
        DisposableEffect(Unit) {
            // Reads cartItems at delivery time through subtotalOf; this observer is made once, so
            // the captured subtotal would stay at the first composition's value.
            val discountObserver = Observer<ValidateDiscountModel> { onDiscountValidated(it, subtotalOf(cartItems.value)) }
            val errorObserver = Observer<String> {
                hideLoading()
                Toast.makeText(this@Cart, it, Toast.LENGTH_SHORT).show()
            }
            val couponsObserver = Observer<List<ShopDiscountModel>> { coupons.value = it }
            // Delivery costs the first price-based rate of the profile; no rate or an unparsable
            // price means 0.
            val shippingObserver = Observer<ShopifyShippingProfile> { profile ->
                shipping.value = profile.price_based_shipping_rates?.firstOrNull()?.price?.toDoubleOrNull() ?: 0.0
            }
            // Receives each created order, together with the launcher whose result bumps refresh.
            val draftObserver = CheckoutIntentObserver(this@Cart, checkoutLauncher, draftOrderState)
            shopViewModel.discountResult.observe(this@Cart, discountObserver)
            shopViewModel.errorMessage.observe(this@Cart, errorObserver)
            shopViewModel.userDiscounts.observe(this@Cart, couponsObserver)
            shopViewModel.shippingProfile.observe(this@Cart, shippingObserver)
            shopViewModel.draftOrder.observe(this@Cart, draftObserver)
            // The five observers are removed together, so leaving the composition stops their
            // callbacks into this screen.
            onDispose {
                shopViewModel.discountResult.removeObserver(discountObserver)
                shopViewModel.errorMessage.removeObserver(errorObserver)
                shopViewModel.userDiscounts.removeObserver(couponsObserver)
                shopViewModel.shippingProfile.removeObserver(shippingObserver)
                shopViewModel.draftOrder.removeObserver(draftObserver)
            }
        }

        Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = { finish() }, content = backIconContent)
                Text(text = "Cart", fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = AppFonts.fontFamily)
            }
            // With no rows the screen shows only this message: the early return skips the list,
            // coupon, totals and checkout button.
            if (cartItems.value.isEmpty()) {
                Text(
                    text = "Your cart is empty",
                    modifier = Modifier.padding(16.dp),
                    fontSize = 15.sp,
                    fontFamily = AppFonts.fontFamily
                )
                return@Column
            }
            // weight(1f) gives the list the leftover height, so the checkout button stays at the
            // bottom.
            LazyColumn(modifier = Modifier.weight(1f)) {
                items(cartItems.value) { item ->
                    CartRow(item) { quantity ->
                        scope.launch(Dispatchers.Main) {
                            shopViewModel.updateCartQuantity(quantity, item.variantId ?: 0L)
                            refresh.value++
                        }
                    }
                }
                item(content = CouponsScreenItem(couponQuery, appliedDiscount, coupons, this@Cart))
                item {
                    // Floored at zero: 599 − 100 + 40 gives 539, while a 700 discount on 599 with
                    // 40 delivery would give −61 and shows 0.
                    val total = (subtotal - discountAmount.value + shipping.value).coerceAtLeast(0.0)
                    Column(modifier = Modifier.padding(16.dp)) {
                        SummaryLine("Subtotal", subtotal)
                        // Shown as a negative amount, which SummaryLine prints with a leading
                        // minus.
                        if (!appliedDiscount.value.code.isNullOrBlank()) {
                            SummaryLine("Coupon ${appliedDiscount.value.code}", -discountAmount.value)
                        }
                        SummaryLine("Delivery", shipping.value)
                        SummaryLine("To pay", total)
                    }
                }
            }
            // Checkout uses the subtotal of the composition in which the tap happens.
            Text(
                text = "Proceed to checkout",
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .background(AppColors.button, RoundedCornerShape(10.dp))
                    .clickable { checkout(subtotal) }
                    .padding(vertical = 14.dp),
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.fontFamily,
                textAlign = androidx.compose.ui.text.style.TextAlign.Center
            )
        }
    }

    /** Creates the order from the cart rows and the signed-in user's name, phone and address. */
    private fun checkout(subtotal: Double) {
        // The user comes from the stored USER JSON; if it is missing or fails to parse, user is
        // null and the order is sent with null shipping fields.
        val user = sharedPref.getString("USER")?.let { runCatching { Gson().fromJson(it, NewUserModel::class.java) }.getOrNull() }
        showLoader()
        // The created order arrives through draftOrder to CheckoutIntentObserver.
        shopViewModel.createDraftOrder(
            DataDraftOrderModel(
                appliedDiscount = appliedDiscount.value,
                lineItems = cartItems.value.map {
                    // Each cart row becomes a line item, field by field.
                    LineItemEntity(it.variantId, it.productId, it.quantity, it.itemPrice, it.productImage, it.productType, it.productTitle, it.variantTitle)
                },
                shippingName = user?.name,
                shippingAddress = user?.address,
                shippingPhoneNumber = user?.phoneNumber,
                subTotal = subtotal
            )
        )
    }

    /**
     * Same formula as the subtotal in MainView, for callers that hold only the list.
     */
    private fun subtotalOf(items: List<ProductEntity>) = items.sumOf { (it.itemPrice ?: 0.0) * (it.quantity ?: 0) }

    /** Recomputes the applied coupon's discount for the current subtotal, dropping it below its minimum. */
    private fun repriceDiscount(subtotal: Double) {
        // With no applied coupon there is nothing to reprice.
        val coupon = appliedCoupon ?: return
        val minimum = coupon.toUiModel().discountCriteria ?: 0.0
        // Falling below the minimum clears all three coupon states and says how much to add.
        if (subtotal < minimum) {
            appliedCoupon = null
            appliedDiscount.value = AppliedDiscountModel()
            discountAmount.value = 0.0
            Toast.makeText(this, "Add items worth Rs ${PriceFormatter.format(minimum - subtotal)} more to avail the offer", Toast.LENGTH_SHORT).show()
            return
        }
        val amount = abs(coupon.value ?: 0.0)
        // Only "percentage" is a rate; any other type is a fixed amount. 10 percent of 599 gives
        // 59.9, while a fixed 100 stays 100 whatever the subtotal.
        discountAmount.value = if (coupon.value_type == "percentage") subtotal * amount / 100 else amount
    }

    /** One cart row: image, titles, price and a stepper that sets the row's quantity. */
    @Composable
    fun CartRow(item: ProductEntity, onQuantity: (Int) -> Unit) {
        Row(modifier = Modifier.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = item.productImage, contentDescription = item.productTitle, modifier = Modifier.size(56.dp))
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(text = item.productTitle ?: "", fontSize = 15.sp, fontFamily = AppFonts.fontFamily)
                Text(text = item.variantTitle ?: "", fontSize = 12.sp, color = AppColors.textSecondary, fontFamily = AppFonts.fontFamily)
                Text(text = "₹ " + PriceFormatter.format(item.itemPrice ?: 0.0), fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
            }
            // The stepper passes the resulting quantity, not a change: at 3, − sends 2 and + sends
            // 4.
            val quantity = item.quantity ?: 0
            Text(text = "−", modifier = Modifier.clickable { onQuantity(quantity - 1) }.padding(10.dp), fontSize = 18.sp)
            Text(text = quantity.toString(), fontSize = 15.sp, fontFamily = AppFonts.fontFamily)
            Text(text = "+", modifier = Modifier.clickable { onQuantity(quantity + 1) }.padding(10.dp), fontSize = 18.sp)
        }
    }

    @Composable
    private fun SummaryLine(label: String, amount: Double) {
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = label, fontSize = 14.sp, fontFamily = AppFonts.fontFamily)
            // Negative amounts print as "- ₹" with the absolute value, so −100 becomes - ₹
            // followed by PriceFormatter's form of 100.
            Text(
                text = (if (amount < 0) "- " else "") + "₹ " + PriceFormatter.format(abs(amount)),
                fontSize = 14.sp,
                fontFamily = AppFonts.fontFamily
            )
        }
    }

    /** The screen's state accessors that its helpers (CartToggleAction, DelayedResetCoroutine, ...) go through. */
    companion object {
        /**
         * Each function only reads or writes the value of the state passed in; none keeps state of
         * its own, and several do the same for a Boolean under different names.
         */
        fun readState(state: MutableState<Boolean>) = state.value
        fun writeState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun isLoading(state: MutableState<Boolean>) = state.value
        fun setLoading(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun getBooleanState(state: MutableState<Boolean>) = state.value
        fun setBooleanState(state: MutableState<Boolean>, value: Boolean) { state.value = value }
        fun isFlagSet(state: MutableState<Boolean>) = state.value
        fun getPetUnitPrice(state: MutableState<Double>) = state.value
        fun getPetCount(state: MutableState<Int>) = state.value
        fun readQuantity(state: MutableState<Int>) = state.value
        fun getSubtotal(state: MutableState<Double>) = state.value
        fun getShippingCost(state: State<Double>) = state.value
        fun getDiscount(state: MutableState<Double>) = state.value
        fun getShippingRate(state: MutableState<PriceBasedShippingRate>) = state.value
        fun getPointsValue(state: State<Int>) = state.value
    }
}
