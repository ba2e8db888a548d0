/*
 * Renders the checkout screen for booking a walk: a pinned header with a coin chip, a scrolling
 * body with product cards, coupon and coin controls, a terms checkbox, the order summary and
 * payment options, and a pinned bottom panel for pickup address, timeslot, pets and the main
 * button. All values live in MutableState holders owned by the caller, and taps either flip those
 * holders or hand them to WalkingCheckoutActivity methods. Each composition writes the coupon
 * discount and the order total into discountAmount and orderTotal, and the To pay figures follow
 * from those two holders. showSheet, showPaymentFlow and isProcessing switch the overlays on and
 * off.
 */
package app.walking.ui

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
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
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.model.game.GameTokenModel
import com.torvavik.model.user.NewPetModel
import com.torvavik.screens.dogWalking.WalkAddressModel
import com.torvavik.screens.dogWalking.db.WalkerProfile
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import com.torvavik.screens.shop.ServiceableModel
import app.design.fonts.AccentColor
import app.design.fonts.AppFontFamily
import app.design.fonts.ButtonColor
import app.design.fonts.CoinChipBackground
import app.design.fonts.ScreenBackground
import app.design.fonts.SuccessColor
import app.design.fonts.TokenChipBackground
import app.compose.button.PrimaryButton
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.util3.formatPrice
import app.cart.AddressPickerOverlay
import app.cart.CheckoutPaymentOptions
import app.shop.ui.DashedDivider
import app.shop.ui.StepIndicatorDot
import shop.model.AppliedDiscountModel
import shop.model.ShopProductsModel
import app.util4.formatSlotTime

/**
 * Everything shown or changed lives in the holders passed in, so the caller keeps them across
 * recompositions. Some holders are never read here: pickupAddressText, petsListName, walkerProfile
 * and isPetSelected are only forwarded to onProceedClicked, and showTrialMode only goes to the
 * confirmation dialog. navController is a ModalBottomSheetState and scrollState is a
 * MutableInteractionSource, and each is used only as its type allows.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun WalkingCheckoutContent2(
    isProcessing: MutableState<Boolean>,
    showSheet: MutableState<Boolean>,
    checkoutActivity: WalkingCheckoutActivity,
    selectedToken: MutableState<GameTokenModel>,
    bookingState: MutableState<ShopProductsModel>,
    couponCode: MutableState<String>,
    selectedSlotId: MutableState<Long>,
    tripState: MutableState<ShopProductsModel?>,
    couponState: MutableState<AppliedDiscountModel>,
    discountAmount: MutableState<Double>,
    removeCouponId: MutableState<String>,
    removeCouponCode: MutableState<String>,
    offerHandler: CoroutineScope,
    couponTitle: MutableState<String>,
    navController: ModalBottomSheetState,
    scrollState: MutableInteractionSource,
    isCouponApplied: MutableState<Boolean>,
    coinsUsed: State<Int>,
    useCoins: MutableState<Boolean>,
    orderTotal: MutableState<Double?>,
    selectedPets: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    pickupTimeslot: MutableState<Int>,
    activityLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    pickupStartMillis: MutableState<Long?>,
    pickupEndMillis: MutableState<Long?>,
    isOneWalk: MutableState<Boolean>,
    pickupAddress: MutableState<WalkAddressModel>,
    pickupAddressText: MutableState<String?>,
    petsListName: MutableState<String?>,
    walkerProfile: MutableState<WalkerProfile?>,
    isPetSelected: MutableState<Boolean>,
    serviceable: MutableState<ServiceableModel?>,
    showPaymentFlow: MutableState<Boolean>,
    showTrialMode: MutableState<Boolean>
) {
    // Children of this Box are layered in order: header, scrolling body, bottom panel, then the
    // optional overlays. Later children draw over earlier ones unless zIndex lifts them.
    Box(modifier = Modifier.fillMaxSize().background(ScreenBackground)) {
        // Header stays above the scrolling content
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .zIndex(1f)
                .align(Alignment.TopCenter)
        ) {
            // Back button, title and coin chip share one row; the title's weight of 1f pushes the
            // chip to the end.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Back finishes the hosting activity directly instead of navigating inside
                // Compose.
                IconButton(
                    onClick = { checkoutActivity.finish() },
                    modifier = Modifier.padding(4.dp)
                ) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
                Text(
                    text = "Service",
                    modifier = Modifier.weight(1f),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = AppFontFamily
                )
                // The whole chip, coin icon included, is one tap target that calls openCoinsInfo
                // on the activity.
                Box(
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .clickable { checkoutActivity.openCoinsInfo() },
                    contentAlignment = Alignment.Center
                ) {
                    // The token value is printed on both sides of the equals sign, so a value of 5
                    // reads "5 = ₹ 5". The chip therefore presents one coin as one rupee, which
                    // matches how coinsUsed is subtracted one-for-one in the totals below.
                    Text(
                        text = "${selectedToken.value.value} = \u20b9 ${selectedToken.value.value}",
                        modifier = Modifier
                            .padding(start = 24.dp)
                            .background(TokenChipBackground, RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp),
                        style = TextStyle(
                            color = Color.Black,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily
                        )
                    )
                    // The start padding of 24dp comes before the chip background, so the coin
                    // icon, aligned to the Box start, sits in that gap and overlaps the chip edge.
                    Image(
                        painter = painterResource(R.drawable.ic_torvavik_coin),
                        contentDescription = "pawly coin",
                        modifier = Modifier.size(30.dp).align(Alignment.CenterStart)
                    )
                }
            }
            Divider(modifier = Modifier.height(0.5.dp))
        }

        // The top padding of 56dp starts the body below the header, which still draws over it
        // because of its zIndex. rememberScrollState keeps the scroll position across
        // recompositions.
        Column(
            modifier = Modifier
                .padding(top = 56.dp)
                .verticalScroll(rememberScrollState())
        ) {
            // The product card holds the booked service and, for non-trial bookings, a second trip
            // product row.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .padding(horizontal = 16.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The image is the first one of the booked product, when a list with entries
                    // exists.
                    AsyncImage(
                        model = bookingState.value.images?.firstOrNull()?.url ?: "",
                        contentDescription = "",
                        modifier = Modifier
                            .padding(horizontal = 10.dp)
                            .size(100.dp)
                            .clip(RoundedCornerShape(12.dp))
                    )
                    Column(modifier = Modifier.padding(start = 10.dp)) {
                        Text(
                            text = bookingState.value.name ?: "",
                            color = Color.Black,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        )
                        // couponCode appears as a subtitle for every product type except the
                        // trial. The same string later decides one-walk mode through its
                        // "ONE-WALK" substring.
                        if (bookingState.value.productType != "DOG_WALKING_TRIAL") {
                            Text(
                                text = couponCode.value,
                                color = Color.Gray,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily
                            )
                        }
                        Row(
                            modifier = Modifier.padding(top = 10.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The MRP and the price both come from the variant whose id equals
                            // selectedSlotId. If variants is null or no id matches, both are null
                            // and the struck-out MRP is skipped.
                            val mrp = bookingState.value.variants
                                ?.firstOrNull { it.id == selectedSlotId.value }
                                ?.mrp?.toFloat()
                            val price = bookingState.value.variants
                                ?.firstOrNull { it.id == selectedSlotId.value }
                                ?.price?.toFloat()
                            // The MRP is struck out only when it is strictly above the price. With
                            // MRP 599 and price 499 the row shows a crossed-out "₹ 599" and then
                            // "₹ 499". With equal values only the price shows.
                            if (mrp != null && price != null && mrp > price) {
                                Text(
                                    text = "\u20b9 " + bookingState.value.variants
                                        ?.firstOrNull { it.id == selectedSlotId.value }
                                        ?.mrp?.let { formatPrice(it.toDouble()) },
                                    modifier = Modifier.padding(end = 10.dp),
                                    color = Color.Gray,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFontFamily,
                                    textDecoration = TextDecoration.LineThrough
                                )
                            }
                            // The price text repeats the same slot lookup and passes the value,
                            // converted to Double, through formatPrice.
                            Text(
                                text = "\u20b9 " + bookingState.value.variants
                                    ?.firstOrNull { it.id == selectedSlotId.value }
                                    ?.price?.let { formatPrice(it.toDouble()) },
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily
                            )
                        }
                    }
                }

                // This condition reads the activity's selectedProduct, not bookingState. A null
                // selectedProduct therefore also shows the trip row, because null never equals the
                // trial type.
                if (checkoutActivity.selectedProduct?.productType != "DOG_WALKING_TRIAL") {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        AsyncImage(
                            model = tripState.value?.images?.firstOrNull()?.url ?: "",
                            contentDescription = "",
                            modifier = Modifier.padding(horizontal = 10.dp).size(100.dp)
                        )
                        Column(modifier = Modifier.padding(start = 10.dp)) {
                            Text(
                                text = tripState.value?.name ?: "",
                                color = Color.Black,
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = AppFontFamily
                            )
                            Row(
                                modifier = Modifier.padding(top = 10.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // Unlike the booking card, trip prices come from the first variant
                                // of tripState, whatever slot is selected. The same rule applies:
                                // the MRP is struck out only when it is above the price.
                                val tripMrp = tripState.value?.variants?.firstOrNull()?.mrp?.toFloat()
                                val tripPrice = tripState.value?.variants?.firstOrNull()?.price?.toFloat()
                                if (tripMrp != null && tripPrice != null && tripMrp > tripPrice) {
                                    Text(
                                        text = "\u20b9 " + tripState.value?.variants?.firstOrNull()
                                            ?.mrp?.let { formatPrice(it.toDouble()) },
                                        modifier = Modifier.padding(end = 10.dp),
                                        color = Color.Gray,
                                        fontSize = 15.sp,
                                        fontWeight = FontWeight.Medium,
                                        fontFamily = AppFontFamily,
                                        textDecoration = TextDecoration.LineThrough
                                    )
                                }
                                Text(
                                    text = "\u20b9 " + tripState.value?.variants?.firstOrNull()
                                        ?.price?.let { formatPrice(it.toDouble()) },
                                    color = Color.Black,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFontFamily
                                )
                            }
                        }
                    }
                }
            }

            // A non-null, non-blank code shows the applied-coupon card. A null, empty or
            // whitespace-only code falls through to the Offers & Benefits row.
            val appliedCode = couponState.value.code
            if (!appliedCode.isNullOrBlank()) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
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
                                Text(
                                    text = couponState.value.code ?: "",
                                    modifier = Modifier.padding(start = 6.dp),
                                    color = MaterialTheme.colorScheme.onSurface,
                                    fontSize = 15.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = AppFontFamily
                                )
                            }
                            // discountAmount is appended as a raw Double, so a saving of 50 reads
                            // "Saved ₹ 50.0 on this order!". The summary's Discount row passes the
                            // same value through formatPrice instead.
                            Text(
                                text = "Saved \u20b9 " + discountAmount.value + " on this order!",
                                modifier = Modifier.padding(top = 3.dp),
                                color = SuccessColor,
                                fontSize = 13.sp,
                                fontFamily = AppFontFamily
                            )
                        }
                        Text(
                            text = "Remove",
                            modifier = Modifier
                                .padding(end = 16.dp)
                                .clickable {
                                    // The coupon state and both remove holders go to the activity,
                                    // which performs the removal. Nothing here resets them, so
                                    // this card stays until couponState's code turns blank.
                                    checkoutActivity.removeCoupon(couponState, removeCouponId, removeCouponCode)
                                },
                            color = AccentColor,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        )
                    }
                    DashedDivider(
                        MaterialTheme.colorScheme.onSurfaceVariant,
                        2f,
                        10f,
                        5f,
                        Modifier.fillMaxWidth().padding(horizontal = 16.dp)
                    )
                    // Both coupon entry points call openCoupons with the same scope, title holder
                    // and sheet state. The coupon list therefore opens the same way whether or not
                    // a coupon is applied.
                    Text(
                        text = "View all coupon",
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { checkoutActivity.openCoupons(offerHandler, couponTitle, navController) }
                            .padding(vertical = 8.dp),
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                // Here the whole row is the tap target. On the applied card only the Remove and
                // View all coupon texts react.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 20.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                        .clickable { checkoutActivity.openCoupons(offerHandler, couponTitle, navController) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    AsyncImage(
                        model = R.drawable.coupondiscount,
                        contentDescription = "coupon icon",
                        modifier = Modifier.padding(10.dp).size(25.dp)
                    )
                    Column(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .padding(start = 10.dp)
                            .weight(1f)
                    ) {
                        Text(
                            text = "Offers & Benefits",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = AppFontFamily
                        )
                        Text(
                            text = "View all coupon",
                            color = MaterialTheme.colorScheme.primary,
                            fontSize = 13.sp,
                            fontFamily = AppFontFamily,
                            textAlign = TextAlign.Center
                        )
                    }
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_right_arrow_black),
                        contentDescription = "open icon",
                        modifier = Modifier.padding(end = 12.dp).size(20.dp),
                        tint = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                }
            }

            // coinsEnabled is compared with true, so a null value hides the row just as false
            // does. A token value of zero or below also hides it.
            if (checkoutActivity.coinsEnabled.value == true && selectedToken.value.value > 0) {
                Row(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth()
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                        .border(BorderStroke(1.dp, Color(0xFFE0E0E0)), RoundedCornerShape(12.dp)),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // isCouponApplied works as the coin-redemption switch. It colours this
                        // circle, shows or hides the Coin Discount line, and decides whether
                        // coinsUsed comes off both payable sums. Tapping the circle or the
                        // Apply/Remove text flips it.
                        Box(
                            modifier = Modifier
                                .padding(12.dp)
                                .size(24.dp)
                                .clip(CircleShape)
                                .background(if (isCouponApplied.value) AccentColor else Color.LightGray)
                                .clickable { isCouponApplied.value = !isCouponApplied.value },
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = Color.White
                            )
                        }
                        Row(
                            modifier = Modifier
                                .padding(vertical = 2.dp)
                                .background(MaterialTheme.colorScheme.surfaceVariant, RoundedCornerShape(12.dp))
                                .padding(vertical = 2.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // coinsUsed is a read-only State from the caller. This screen only
                            // displays it and subtracts it; it never changes it.
                            Row(
                                modifier = Modifier.background(CoinChipBackground, RoundedCornerShape(12.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Image(
                                    painter = painterResource(R.drawable.ic_torvavik_coin),
                                    contentDescription = "pawly coins",
                                    modifier = Modifier.size(24.dp)
                                )
                                Text(
                                    text = coinsUsed.value.toString(),
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    color = Color.Black,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFontFamily
                                )
                            }
                            Text(
                                text = "pawly coins",
                                modifier = Modifier.padding(start = 4.dp, end = 8.dp),
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                fontFamily = AppFontFamily
                            )
                        }
                    }
                    // The label follows the flag: Apply when it is off, Remove when it is on.
                    // Passing the shared interaction source with a null indication draws no ripple
                    // on this text.
                    Text(
                        text = if (!isCouponApplied.value) "Apply" else "Remove",
                        modifier = Modifier
                            .padding(horizontal = 12.dp)
                            .clickable(interactionSource = scrollState, indication = null) {
                                isCouponApplied.value = !isCouponApplied.value
                            },
                        color = AccentColor,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.End
                    )
                }
            }

            Row(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
                    .border(BorderStroke(1.dp, Color(0xFFE0E0E0)), RoundedCornerShape(12.dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The checkbox sits beside the terms text but writes useCoins. That holder reaches
                // only onProceedClicked, so ticking it changes none of the totals on this screen.
                Checkbox(
                    checked = useCoins.value,
                    onCheckedChange = { useCoins.value = it },
                    colors = CheckboxDefaults.colors(
                        checkedColor = AccentColor,
                        uncheckedColor = MaterialTheme.colorScheme.onSurfaceVariant
                    )
                )
                // One string carries two spans: a plain lead-in and an underlined accent link.
                val termsText = buildAnnotatedString {
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.onSurface,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal
                        )
                    ) {
                        append("I accept the ")
                    }
                    withStyle(
                        SpanStyle(
                            color = AccentColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Normal,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("terms and conditions")
                    }
                }
                // The click handler is on the whole Text, so tapping the lead-in words also calls
                // openTermsAndConditions.
                Text(
                    text = termsText,
                    modifier = Modifier
                        .clickable { checkoutActivity.openTermsAndConditions() }
                        .padding(start = 4.dp, top = 8.dp, bottom = 8.dp),
                    fontFamily = AppFontFamily
                )
            }

            // The summary card lists the Order Total, the coupon Discount, the optional coin line
            // and the To pay result, in that order.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 16.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp))
            ) {
                Text(
                    text = "Order Summary",
                    modifier = Modifier.padding(10.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = AppFontFamily
                )

                // Fixed-amount coupons apply as is, others as a percentage of the selected price
                val discount = if (couponState.value.discountType == "fixed_amount") {
                    couponState.value.amount ?: 0.0
                } else {
                    // A percentage coupon is applied to the selected variant's price, parsed to
                    // Double. Price 500 with amount 10 gives 500 × 10 / 100 = 50.0. A null
                    // discountType also lands in this branch, and a missing variant, price or
                    // amount gives 0.0.
                    bookingState.value.variants
                        ?.firstOrNull { it.id == selectedSlotId.value }
                        ?.price
                        ?.let { price -> couponState.value.amount?.let { price.toDouble() * it / 100 } }
                        ?: 0.0
                }
                // The discount is written during composition, so the applied card, the Discount
                // row and both payable sums read one shared figure. It is recomputed on every
                // pass, so any value set elsewhere is overwritten the next time this runs.
                discountAmount.value = discount

                Row(modifier = Modifier.padding(horizontal = 10.dp)) {
                    Text(
                        text = "Order Total",
                        modifier = Modifier.weight(1f).padding(top = 7.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // orderTotal is likewise overwritten on every pass with the selected variant's
                    // price as a Double, or null when no variant matches. After each pass the
                    // caller's holder mirrors the current slot.
                    orderTotal.value = bookingState.value.variants
                        ?.firstOrNull { it.id == selectedSlotId.value }
                        ?.price?.toDouble()
                    Text(
                        text = "\u20b9 " + orderTotal.value?.let { formatPrice(it) },
                        modifier = Modifier.padding(start = 15.dp, top = 7.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily
                    )
                }
                // The Discount row is always shown. With no coupon it reads "- ₹" followed by
                // formatPrice of 0.0.
                Row(modifier = Modifier.padding(bottom = 10.dp).padding(horizontal = 10.dp)) {
                    Text(
                        text = "Discount",
                        modifier = Modifier.weight(1f).padding(top = 3.dp),
                        color = AccentColor,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start
                    )
                    Text(
                        text = "- \u20b9" + formatPrice(discountAmount.value),
                        modifier = Modifier.padding(start = 15.dp, top = 3.dp),
                        color = AccentColor,
                        fontSize = 15.sp,
                        fontFamily = AppFontFamily
                    )
                }
                // The coin line appears only while redemption is on. The percentage text comes
                // from the activity's coinsPercentage, while the amount taken off is coinsUsed.
                if (isCouponApplied.value) {
                    Row(modifier = Modifier.padding(bottom = 10.dp).padding(horizontal = 10.dp)) {
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = "Coin Discount: " +
                                    checkoutActivity.coinsPercentage.value?.shopUsePercentage + "% off",
                                modifier = Modifier.padding(top = 3.dp),
                                color = AccentColor,
                                fontSize = 15.sp,
                                fontFamily = AppFontFamily,
                                textAlign = TextAlign.Start
                            )
                            Row(
                                modifier = Modifier.background(CoinChipBackground, RoundedCornerShape(12.dp)),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    text = "by using",
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = AppFontFamily
                                )
                                Image(
                                    painter = painterResource(R.drawable.ic_torvavik_coin),
                                    contentDescription = "pawly coins icon",
                                    modifier = Modifier.size(24.dp)
                                )
                                Text(
                                    text = coinsUsed.value.toString(),
                                    modifier = Modifier.padding(horizontal = 4.dp),
                                    color = Color.Black,
                                    fontSize = 13.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = AppFontFamily
                                )
                            }
                        }
                        // coinsUsed is printed unformatted as a rupee amount, matching the
                        // one-to-one deduction in the To pay sum: 20 coins show "- ₹20".
                        Text(
                            text = "- \u20b9" + coinsUsed.value,
                            modifier = Modifier.padding(start = 15.dp, top = 3.dp),
                            color = SuccessColor,
                            fontSize = 15.sp,
                            fontFamily = AppFontFamily
                        )
                    }
                }
                DashedDivider(
                    MaterialTheme.colorScheme.onSurfaceVariant,
                    2f,
                    10f,
                    5f,
                    Modifier.fillMaxWidth()
                )
                // The To pay row shows the priced result or the word Free.
                Row(modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp)) {
                    Text(
                        text = "To pay",
                        modifier = Modifier.weight(1f),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily,
                        textAlign = TextAlign.Start
                    )
                    // The price is compared as text, so "Free" appears only when the variant price
                    // reads exactly "0.0". A missing variant gives null, which takes the priced
                    // branch.
                    val selectedPrice = bookingState.value.variants
                        ?.firstOrNull { it.id == selectedSlotId.value }
                        ?.price
                    val toPay = if (selectedPrice != "0.0") {
                        val total = orderTotal.value
                        "\u20b9 " + formatPrice(
                            if (isCouponApplied.value) {
                                // With coins on, a total of 500, a coupon of 50 and 20 coins give
                                // 500 − 50 − 20 = 430.0 before formatting. A null total shows 0.0.
                                if (total != null) total - discountAmount.value - coinsUsed.value else 0.0
                            } else {
                                // With coins off only the coupon comes off, so 500 − 50 = 450.0.
                                if (total != null) total - discountAmount.value else 0.0
                            }
                        )
                    } else {
                        "Free"
                    }
                    Text(
                        text = toPay,
                        modifier = Modifier.padding(start = 15.dp),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = AppFontFamily
                    )
                }
            }

            // The amount sent to payment repeats the To pay arithmetic but rounds to Int with
            // roundToInt. So 429.6 becomes 430, 429.5 also becomes 430, and a null total gives 0.
            // The "Free" case is not singled out here.
            val total = orderTotal.value
            val payableAmount = if (isCouponApplied.value) {
                if (total != null) (total - discountAmount.value - coinsUsed.value).roundToInt() else 0
            } else {
                if (total != null) (total - discountAmount.value).roundToInt() else 0
            }
            // The payment options receive the rounded amount together with the activity's fragment
            // manager and payment view model. They are called again with a new amount whenever the
            // coupon, the coin flag or the slot changes the sum.
            CheckoutPaymentOptions(
                payableAmount,
                checkoutActivity.supportFragmentManager,
                checkoutActivity.paymentViewModel
            )
            // The tall spacer lets the last cards scroll clear of the bottom panel, which is drawn
            // over the body and would otherwise cover them.
            Spacer(modifier = Modifier.height(350.dp))
        }

        // This is the pinned bottom panel. Its empty detectTapGestures handler consumes taps on
        // the panel, so they do not reach the scrolling body underneath.
        Column(
            modifier = Modifier
                .background(
                    MaterialTheme.colorScheme.surface,
                    RoundedCornerShape(topStart = 12.dp, topEnd = 12.dp)
                )
                .align(Alignment.BottomCenter)
                .pointerInput(Unit) { detectTapGestures { } }
        ) {
            Row {
                Column(modifier = Modifier.padding(start = 10.dp, top = 10.dp)) {
                    // There are three step dots, and a dot is active when its index is at most
                    // pickupTimeslot. A value of 0 marks one dot, 1 marks two, and 2 or more marks
                    // all three.
                    for (step in 0 until 3) {
                        StepIndicatorDot(step <= pickupTimeslot.value)
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .background(MaterialTheme.colorScheme.surface)
                ) {
                    // The address row sends the pets, the launcher, the booking, the coupon code
                    // and the slot holders to onPickupAddressClicked. The launcher lets the
                    // activity receive an activity result back.
                    Row(
                        modifier = Modifier
                            .clickable {
                                checkoutActivity.onPickupAddressClicked(
                                    selectedPets,
                                    activityLauncher,
                                    bookingState,
                                    couponCode,
                                    pickupStartMillis,
                                    pickupEndMillis,
                                    isOneWalk
                                )
                            }
                            .padding(vertical = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.locationsvg),
                            contentDescription = "locationsvg icon",
                            modifier = Modifier.size(20.dp),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp)
                        ) {
                            Text(
                                text = "Pickup from",
                                color = Color.Black,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = AppFontFamily,
                                overflow = TextOverflow.Ellipsis
                            )
                            // An empty address string reads "No address". The same emptiness test
                            // gives the main button its Select Address label.
                            val address = pickupAddress.value.address
                            Text(
                                text = if (address.isEmpty()) "No address" else address,
                                color = Color.Gray,
                                fontSize = 13.sp,
                                fontFamily = AppFontFamily,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                    // This canvas has no height of its own, so it works as a hairline: the line
                    // runs along its top edge across the full width.
                    Canvas(modifier = Modifier.fillMaxWidth()) {
                        drawLine(Color.LightGray, Offset.Zero, Offset(size.width, 0f))
                    }

                    // Trial products and coupon codes containing "ONE-WALK" need only a start
                    // time. Every other booking needs both a start and an end before the slot
                    // counts as chosen.
                    val isTrialOrOneWalk = bookingState.value.productType == "DOG_WALKING_TRIAL" ||
                        couponCode.value.contains("ONE-WALK")
                    val hasSlot = if (!isTrialOrOneWalk) {
                        pickupStartMillis.value != null && pickupEndMillis.value != null
                    } else {
                        pickupStartMillis.value != null
                    }
                    // The clock icon and the slot text stay dimmed in onSurfaceVariant until a
                    // usable slot exists.
                    val slotColor = if (hasSlot) {
                        MaterialTheme.colorScheme.onSurface
                    } else {
                        MaterialTheme.colorScheme.onSurfaceVariant
                    }
                    Row(
                        modifier = Modifier
                            .clickable {
                                // The timeslot row passes its own set of holders to the activity.
                                // These include pickupTimeslot, which the step dots read, plus the
                                // scope and the sheet state.
                                checkoutActivity.onTimeslotClicked(
                                    selectedPets,
                                    offerHandler,
                                    pickupAddress,
                                    isOneWalk,
                                    pickupTimeslot,
                                    couponTitle,
                                    navController
                                )
                            }
                            .padding(vertical = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.clocksvg),
                            contentDescription = "clocksvg icon",
                            modifier = Modifier.size(20.dp),
                            tint = slotColor
                        )
                        // A two-time booking shows the formatted start and end on separate lines.
                        // In trial or one-walk mode the start wins when present, an end alone is
                        // shown by itself, and with neither set the prompt appears.
                        val slotText = if (!isTrialOrOneWalk) {
                            if (pickupStartMillis.value != null && pickupEndMillis.value != null) {
                                pickupStartMillis.value?.let { formatSlotTime(it) } + "\n" +
                                    pickupEndMillis.value?.let { formatSlotTime(it) }
                            } else {
                                "Choose a timeslot"
                            }
                        } else {
                            if (pickupStartMillis.value != null) {
                                pickupStartMillis.value?.let { formatSlotTime(it) }.toString()
                            } else if (pickupEndMillis.value == null) {
                                "Choose a timeslot"
                            } else {
                                pickupEndMillis.value?.let { formatSlotTime(it) }.toString()
                            }
                        }
                        Text(
                            text = slotText,
                            modifier = Modifier
                                .weight(1f)
                                .padding(horizontal = 16.dp),
                            color = slotColor,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = AppFontFamily
                        )
                    }
                    Canvas(modifier = Modifier.fillMaxWidth()) {
                        drawLine(Color.LightGray, Offset.Zero, Offset(size.width, 0f))
                    }
                    // show() on the sheet state suspends, so it is launched in offerHandler. This
                    // is the same ModalBottomSheetState that the coupon and timeslot actions
                    // receive.
                    Row(
                        modifier = Modifier
                            .clickable { offerHandler.launch { navController.show() } }
                            .padding(top = 15.dp, bottom = 8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.peticonsvg),
                            contentDescription = "peticonsvg icon",
                            modifier = Modifier.size(20.dp),
                            tint = if (selectedPets.element.isNotEmpty()) {
                                MaterialTheme.colorScheme.onSurface
                            } else {
                                MaterialTheme.colorScheme.onSurfaceVariant
                            }
                        )
                        LazyRow(modifier = Modifier.weight(1f)) {
                            // Selected pet names are laid out in a horizontal row; a null name
                            // shows as empty text.
                            items(selectedPets.element) { pet ->
                                Text(text = pet.name ?: "")
                            }
                        }
                    }
                }
            }

            // This is recomputed for the button because the earlier value is scoped to the inner
            // column above.
            val isTrialOrOneWalk = bookingState.value.productType == "DOG_WALKING_TRIAL" ||
                couponCode.value.contains("ONE-WALK")
            // The label comes from checks run in a fixed order: address, then timeslot, then pets.
            // A regular booking with an address, a start and an end but no pets reads "Choose a
            // pet". In trial or one-walk mode either time is enough, and the final label is "Book
            // now" instead of "Proceed to pay".
            val buttonText = if (!isTrialOrOneWalk) {
                if (pickupAddress.value.address.isEmpty()) {
                    "Select Address"
                } else if (pickupStartMillis.value != null && pickupEndMillis.value != null) {
                    if (selectedPets.element.isEmpty()) "Choose a pet" else "Proceed to pay"
                } else {
                    "Choose a timeslot"
                }
            } else if (pickupAddress.value.address.isEmpty()) {
                "Select Address"
            } else if (pickupStartMillis.value != null || pickupEndMillis.value != null) {
                if (selectedPets.element.isEmpty()) "Choose a pet" else "Book now"
            } else {
                "Choose a timeslot"
            }
            // The label only guides the user. Every tap calls onProceedClicked with the full set
            // of holders, and the button is never disabled here, so any gating has to happen in
            // that method.
            PrimaryButton(
                text = buttonText,
                onClick = {
                    checkoutActivity.onProceedClicked(
                        activityLauncher,
                        offerHandler,
                        selectedPets,
                        useCoins,
                        bookingState,
                        couponCode,
                        pickupAddress,
                        pickupStartMillis,
                        pickupEndMillis,
                        couponTitle,
                        isOneWalk,
                        pickupTimeslot,
                        navController,
                        selectedSlotId,
                        couponState,
                        pickupAddressText,
                        petsListName,
                        walkerProfile,
                        isPetSelected,
                        isCouponApplied
                    )
                },
                contentModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 20.dp),
                backgroundColor = ButtonColor,
                cornerRadius = 12,
                fontSize = 15
            )
        }

        // The serviceability dialog shows whatever serviceable holds, which may be null.
        if (showSheet.value) {
            // Dismissing the dialog and its own close callback both set showSheet to false.
            Dialog(onDismissRequest = { showSheet.value = false }) {
                ServiceabilityDialogContent(serviceable.value) { showSheet.value = false }
            }
        }

        // While showPaymentFlow is true the address picker overlay is drawn on top. Its empty tap
        // handler keeps touches from reaching the layers below, and its first callback calls
        // updatePickupAddress with pickupAddress; the second callback does nothing. Nothing here
        // sets showPaymentFlow back to false.
        if (showPaymentFlow.value) {
            AddressPickerOverlay(
                Modifier.pointerInput(Unit) { detectTapGestures { } },
                checkoutActivity.addressViewModel,
                { checkoutActivity.updatePickupAddress(pickupAddress) },
                { }
            )
        }
    }

    // This dialog sits outside the root Box, so it is not part of the layered layout. Dismissing
    // it sets isProcessing to false.
    if (isProcessing.value) {
        // usePlatformDefaultWidth set to false lets the dialog content choose its own width
        // instead of the platform's default dialog width.
        Dialog(
            onDismissRequest = { isProcessing.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            // The processing holder, showTrialMode and the activity are passed on, so the dialog
            // content can read or change them.
            TrialConfirmationDialogContent(isProcessing, showTrialMode, checkoutActivity)
        }
    }
}
