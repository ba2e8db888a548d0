/*
 * Builds the lower part of the cart screen as content for one lazy list item: a
 * recommended-products row when grooming items are in the cart, a coupon card, a cart-suggestions
 * row, an order summary and a checkout bar. Every value comes from state holders passed into the
 * constructor, so any change to them recomposes the text that reads them. Row contents and click
 * handlers come from helper types given the same cart, scope and state, so those actions run
 * there. Near the end of each composition the coupon and coins discount is recomputed, written
 * into savedAmount, and turned into a rounded amount for CheckoutBar.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cartmodel.CartItem
import checkout.CheckoutBar
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.user.NewPetModel
import components.DashedDivider
import app.compose.layout.x5_2
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import shopmodel.AppliedDiscount
import shopmodel.Coupon
import shop.model.PriceBasedShippingRate
import shopmodel.ProductDetails
import theme.appFontFamily
import theme.coinChipBackground
import theme.highlightTextColor
import theme.savingsTextColor
import utils.formatAmount

/**
 * Holds references to state owned by the caller rather than values, so reads during composition
 * always see current data. petState and offerState are Ref.ObjectRef wrappers: reading element
 * each time picks up whichever list the holder currently points at, even if the caller swaps the
 * list.
 */
class CartItemLambda(
    private val petState: Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    private val cart: Cart,
    private val cartItems: MutableState<List<CartItem>>,
    private val offerState: Ref.ObjectRef<SnapshotStateList<ProductDetails>>,
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val selectedCoupon: MutableState<AppliedDiscount>,
    private val savedAmount: MutableState<Double>,
    private val couponCode: MutableState<String>,
    private val couponValue: MutableState<Double?>,
    private val couponTitle: MutableState<String>,
    private val couponSheetState: x5_2,
    private val coinsApplied: MutableState<Boolean>,
    private val coinsUsed: State<Int>,
    private val subtotal: MutableState<Double>,
    private val extraCharges: State<Double>,
    private val deliveryFee: MutableState<PriceBasedShippingRate>,
    private val totalPayable: State<Double>,
    private val coinsRate: MutableState<Double>,
    private val coinsPerPet: MutableState<Int>,
    private val coinsValue: MutableState<Int>,
    private val coupons: MutableState<List<Coupon>>
) {
    /**
     * Wraps CartContent as a LazyItemScope extension lambda so the caller can hand it straight to
     * a lazy list item; the lambda is created once per instance and reads state only when invoked.
     */
    val content: @Composable LazyItemScope.() -> Unit = { CartContent() }

    /**
     * Lays the cards out top to bottom in one Column, then computes the discount and payable
     * amount after all summary rows are emitted, so those rows read values from before this pass's
     * write to savedAmount.
     */
    @Composable
    fun LazyItemScope.CartContent() {
        Column {
            // The recommendation card appears only if at least one cart item has productType
            // exactly "GROOMING", matched case-sensitively; an empty cart or any other spelling
            // skips the whole card.
            if (cartItems.value.filter { it.productType == "GROOMING" }.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp, vertical = 12.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                ) {
                    Text(
                        text = "Recommended for you",
                        modifier = Modifier.padding(16.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 17.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily,
                        lineHeight = 30.sp
                    )
                    // Row items are produced by RecommendedProductsContent from offerState, cart,
                    // scope and isLoading, the same four inputs the suggestions row further down
                    // passes to CartSuggestionsContent.
                    LazyRow(
                        modifier = Modifier.padding(bottom = 12.dp),
                        content = RecommendedProductsContent(offerState, cart, scope, isLoading)
                    )
                }
            }

            // Coupon card
            Box(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                    .fillMaxWidth()
            ) {
                // The Canvas takes the Box's size through matchParentSize, so the border drawn by
                // CouponCardBorder follows the card's measured size; it is emitted first, so the
                // card content is drawn over it.
                Canvas(modifier = Modifier.matchParentSize(), onDraw = CouponCardBorder)

                // Shows the applied-coupon layout only when the code is non-null and not blank;
                // null, an empty string or whitespace alone all fall through to the browse row in
                // the else branch.
                if (!selectedCoupon.value.code.isNullOrBlank()) {
                    Column(
                        modifier = Modifier.background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .padding(start = 16.dp, top = 8.dp, bottom = 8.dp)
                            ) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    AsyncImage(
                                        model = R.drawable.green_tick_circle,
                                        contentDescription = "",
                                        modifier = Modifier.size(20.dp)
                                    )
                                    // The elvis fallback is needed because selectedCoupon.value
                                    // cannot be smart-cast, even though the branch above has
                                    // already required a non-blank code.
                                    Text(
                                        text = selectedCoupon.value.code ?: "",
                                        modifier = Modifier.padding(start = 6.dp),
                                        color = MaterialTheme.colorScheme.onSurface,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.SemiBold,
                                        fontFamily = appFontFamily
                                    )
                                }
                                // savedAmount is concatenated as a raw Double, so 110.0 shows as
                                // "Saved ₹ 110.0 on this order!", unlike the Discount row below,
                                // which goes through formatAmount. The value includes the coins
                                // part as well as the coupon part.
                                Text(
                                    text = "Saved \u20b9 " + savedAmount.value + " on this order!",
                                    modifier = Modifier.padding(top = 3.dp),
                                    color = savingsTextColor,
                                    fontSize = 13.sp,
                                    fontFamily = appFontFamily
                                )
                            }
                            // Tapping Remove runs the handler built by RemoveCouponClick from the
                            // selected coupon, the code and value states, and cart; any clearing
                            // of these states happens in that handler.
                            Text(
                                text = "Remove",
                                modifier = Modifier
                                    .padding(end = 16.dp)
                                    .clickable(onClick = RemoveCouponClick(selectedCoupon, couponCode, couponValue, cart)),
                                color = highlightTextColor,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily
                            )
                        }
                        // Takes the same positional arguments as the divider above the grand
                        // total, so both dashed lines look alike.
                        DashedDivider(
                            MaterialTheme.colorScheme.primary,
                            2f,
                            10f,
                            5f,
                            Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp)
                        )
                        // clip comes before clickable so the press ripple keeps the rounded
                        // corners, and padding comes after clickable so the padded area is also
                        // tappable.
                        Text(
                            text = "View all coupon",
                            modifier = Modifier
                                .fillMaxWidth()
                                .clip(RoundedCornerShape(12.dp))
                                .clickable(onClick = ViewAllCouponsClick(cart, scope, couponTitle, couponSheetState))
                                .padding(vertical = 8.dp),
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                } else {
                    // With no coupon applied, the whole row opens the coupon list through
                    // OffersBenefitsClick, which takes the same arguments as ViewAllCouponsClick
                    // in the applied layout.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(MaterialTheme.colorScheme.surface)
                            .clickable(onClick = OffersBenefitsClick(cart, scope, couponTitle, couponSheetState))
                            .padding(horizontal = 16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = R.drawable.coupondiscount,
                            contentDescription = "coupon icon",
                            modifier = Modifier.size(25.dp)
                        )
                        Column(
                            modifier = Modifier
                                .padding(vertical = 8.dp)
                                .padding(start = 10.dp)
                                .weight(1f)
                        ) {
                            Text(
                                text = "Offers & Benefits",
                                color = MaterialTheme.colorScheme.primary,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                fontFamily = appFontFamily
                            )
                            Text(
                                text = "View all coupon",
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp,
                                fontFamily = appFontFamily,
                                textAlign = TextAlign.Center
                            )
                        }
                        Icon(
                            painter = painterResource(R.drawable.ic_right_arrow_black),
                            contentDescription = "open icon",
                            modifier = Modifier
                                .padding(end = 12.dp)
                                .size(20.dp),
                            tint = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }

            // Unlike the recommendation card, this suggestions card is always shown, whatever the
            // cart holds.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            ) {
                Text(
                    text = "Inspired by your cart",
                    modifier = Modifier.padding(16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = appFontFamily,
                    lineHeight = 30.sp
                )
                LazyRow(
                    modifier = Modifier.padding(bottom = 12.dp),
                    content = CartSuggestionsContent(offerState, cart, scope, isLoading)
                )
            }

            // Order Summary
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp))
                        .wrapContentHeight(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The background image fills the width and is clipped to the same top corners
                    // as the Box, so the banner matches the card's rounded top edge.
                    AsyncImage(
                        model = R.drawable.coins_bg_cart,
                        contentDescription = "money saved bg",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)),
                        contentScale = ContentScale.FillHeight
                    )
                    // The wording depends on coinsApplied, but the amount is always coinsUsed as a
                    // plain Int; with 40 coins it reads "You can save ₹40 with torvavik coins",
                    // treating one coin as one rupee.
                    Text(
                        text = (if (coinsApplied.value) "You saved \u20b9" else "You can save \u20b9") +
                            coinsUsed.value + " with torvavik coins",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        color = Color(0xFF7D520E),
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )
                }

                Column(modifier = Modifier.padding(horizontal = 12.dp)) {
                    Text(
                        text = "Order Summary",
                        modifier = Modifier.padding(top = 12.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 19.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = appFontFamily
                    )

                    Row {
                        Text(
                            text = "Order Total",
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 7.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start
                        )
                        // The order total excludes the delivery fee and all discounts; a subtotal
                        // of 900.0 with 100.0 extra charges shows "₹ " plus formatAmount(1000.0).
                        val orderTotal = subtotal.value + extraCharges.value
                        Text(
                            text = "\u20b9 " + formatAmount(orderTotal),
                            modifier = Modifier.padding(start = 15.dp, top = 7.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontFamily = appFontFamily
                        )
                    }

                    // The fee's price is a String compared exactly with "0.00", so only that
                    // spelling shows FREE; "0" or "0.0" goes to the else branch and is shown as a
                    // formatted amount.
                    Row {
                        Text(
                            text = "Delivery Fee",
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 3.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start
                        )
                        // Show FREE if delivery fee is 0
                        val deliveryText = if (deliveryFee.value.price == "0.00") {
                            "FREE"
                        } else {
                            "\u20b9 " + deliveryFee.value.price?.let { formatAmount(it.toDouble()) }
                        }
                        Text(
                            text = deliveryText,
                            modifier = Modifier.padding(start = 15.dp, top = 3.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontFamily = appFontFamily
                        )
                    }

                    Row {
                        Text(
                            text = "Discount",
                            modifier = Modifier
                                .weight(1f)
                                .padding(top = 3.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start
                        )
                        // The Discount row shows savedAmount through formatAmount with a leading
                        // minus, so it covers both the coupon and the coins part computed below.
                        Text(
                            text = "- \u20b9" + formatAmount(savedAmount.value),
                            modifier = Modifier.padding(start = 15.dp, top = 3.dp),
                            color = savingsTextColor,
                            fontSize = 15.sp,
                            fontFamily = appFontFamily
                        )
                    }

                    // The coin breakdown row appears only while coinsApplied is true; coinsUsed
                    // itself is shown in the banner either way.
                    if (coinsApplied.value) {
                        Row(modifier = Modifier.padding(bottom = 10.dp)) {
                            Column(modifier = Modifier.weight(1f)) {
                                // The percentage comes from cart.coinsPercentage and is
                                // concatenated as it stands, with no formatting.
                                Text(
                                    text = "Coin Discount: " + cart.coinsPercentage.value?.shopUsePercentage + "% off",
                                    modifier = Modifier.padding(top = 3.dp),
                                    color = highlightTextColor,
                                    fontSize = 15.sp,
                                    fontFamily = appFontFamily,
                                    textAlign = TextAlign.Start
                                )
                                Row(
                                    modifier = Modifier.background(coinChipBackground, RoundedCornerShape(12.dp)),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "by using",
                                        modifier = Modifier.padding(end = 8.dp),
                                        color = MaterialTheme.colorScheme.primary,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = appFontFamily
                                    )
                                    // The coin icon sits between the "by using" label and the coin
                                    // count inside the same rounded chip.
                                    Image(
                                        painter = painterResource(R.drawable.ic_torvavik_coin),
                                        contentDescription = "torvavik coins icon",
                                        modifier = Modifier.size(24.dp)
                                    )
                                    Text(
                                        text = coinsUsed.value.toString(),
                                        modifier = Modifier.padding(horizontal = 4.dp),
                                        color = Color.Black,
                                        fontSize = 13.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = appFontFamily
                                    )
                                }
                            }
                            // The deduction repeats coinsUsed as a plain Int, so 40 coins shows "-
                            // ₹40".
                            Text(
                                text = "- \u20b9" + coinsUsed.value,
                                modifier = Modifier.padding(start = 15.dp, top = 3.dp),
                                color = savingsTextColor,
                                fontSize = 15.sp,
                                fontFamily = appFontFamily
                            )
                        }
                    }

                    // Separates the itemised rows from the grand total.
                    DashedDivider(
                        MaterialTheme.colorScheme.primary,
                        2f,
                        10f,
                        5f,
                        Modifier.fillMaxWidth()
                    )

                    // Grand Total
                    Row(modifier = Modifier.padding(vertical = 12.dp)) {
                        Text(
                            text = "Now to pay",
                            modifier = Modifier.weight(1f),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily,
                            textAlign = TextAlign.Start
                        )
                        // "Now to pay" shows the caller's totalPayable state, while CheckoutBar
                        // receives amountToPay computed below from the individual values; the two
                        // are derived separately.
                        Text(
                            text = "\u20b9 " + formatAmount(totalPayable.value),
                            modifier = Modifier.padding(start = 15.dp),
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = appFontFamily
                        )
                    }
                }
            }

            // Coupon discount: fixed amount, or a percentage of the order capped at the coupon's maximum
            val isFixedAmount = selectedCoupon.value.discountType == "fixed_amount"
            // Starts at zero, so a coupon with no discountValue adds nothing whatever its type.
            var couponDiscount = 0.0
            if (!isFixedAmount) {
                // The cap is looked up by matching code in the coupons list, taking the first
                // match; a coupon missing from the list, or one with a null maxDiscount, takes the
                // uncapped branch below.
                val maxDiscount = coupons.value.firstOrNull { it.code == selectedCoupon.value.code }?.maxDiscount
                if (maxDiscount != null) {
                    // Percentage applies to subtotal plus extra charges, excluding delivery: 10
                    // percent of 900.0 + 100.0 gives 100.0.
                    val percentDiscount = selectedCoupon.value.discountValue?.let {
                        (subtotal.value + extraCharges.value) * it / 100
                    } ?: 0.0
                    // With a cap of 80 the 100.0 above is cut to 80.0; with a cap of 150 the full
                    // 100.0 is kept. When the two are equal, either branch gives the same value.
                    if (percentDiscount >= maxDiscount) {
                        couponDiscount = maxDiscount.toDouble()
                    } else {
                        // Recomputes the same percentage as percentDiscount; the result only
                        // differs from 0.0 when discountValue is set.
                        selectedCoupon.value.discountValue?.let {
                            couponDiscount = (subtotal.value + extraCharges.value) * it / 100
                        }
                    }
                } else {
                    // Without a cap the percentage is applied in full, so 10 percent of 1000.0
                    // stays 100.0.
                    selectedCoupon.value.discountValue?.let {
                        couponDiscount = (subtotal.value + extraCharges.value) * it / 100
                    }
                }
            } else {
                // A fixed-amount coupon subtracts discountValue directly, with no cap and no check
                // against the order total.
                selectedCoupon.value.discountValue?.let { couponDiscount = it }
            }
            // Coins discount counts at least one pet
            val petCount = if (petState.element.size == 0) 1 else petState.element.size
            // The coins discount is rate times coins per pet times pet count, and the pet count is
            // at least 1 even when petState holds no pets: rate 2.0, 10 per pet and 3 pets give
            // 60.0.
            val coinsDiscount = coinsRate.value * coinsPerPet.value * petCount
            // Scales the coins part by coinsValue as a percentage and adds the coupon part: 60.0 ×
            // 50 / 100 + 80.0 = 110.0. Writing this state during composition makes the rows above
            // that read savedAmount recompose; on the next pass the same inputs produce the same
            // number.
            savedAmount.value = coinsDiscount * coinsValue.value / 100 + couponDiscount

            // Checkout
            val amountToPay = (subtotal.value + extraCharges.value +
                (deliveryFee.value.price?.toDoubleOrNull() ?: 0.0) - savedAmount.value).roundToInt()
            // amountToPay adds subtotal, extra charges and the parsed delivery price, where a null
            // or unparsable price counts as 0.0, then subtracts savedAmount and rounds to an Int:
            // 900.0 + 100.0 + 40.0 − 110.0 gives 930.
            val supportFragmentManager = cart.supportFragmentManager
            // CheckoutBar gets the rounded rupee amount, the cart's fragment manager and the
            // callback from cart.checkoutCallback(), which is requested again on every
            // recomposition.
            CheckoutBar(amountToPay, supportFragmentManager, cart.checkoutCallback())
        }
    }
}
