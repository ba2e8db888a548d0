/*
 * Builds the body of a coupon bottom sheet: a drag handle, a title row with a Skip link, a code
 * entry field with a conditional Apply link, and an empty-state notice. All state arrives as
 * MutableState holders owned by the caller. Reading their values here makes the sheet recompose
 * when they change. Typing writes into couponCode, and Apply appears only while couponCode differs
 * from originalCode. The empty state depends on coupons and selectedProfile, and clicks go to
 * separate action objects built from the activity, scope, sheet state and code holders.
 */
package app.walking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import kotlinx.coroutines.CoroutineScope
import shop.model.ShopDiscountModel
import shop.model.ShopProductsModel
import app.design.fonts.AccentColor as accentColor
import app.design.fonts.appFontFamily
import theme.SheetHandleColor as dragHandleColor
import theme.secondaryTextColor

@Composable
fun CouponsItemContent(
    activity: WalkingCheckoutActivity,
    scope: CoroutineScope,
    couponState: androidx.compose.material.ModalBottomSheetState,
    couponCode: MutableState<String>,
    originalCode: MutableState<String>,
    coupons: MutableState<List<ShopDiscountModel>>,
    selectedProfile: MutableState<ShopProductsModel?>,
) {
    Column {
        // A full-width box lets the 50 by 4 dp handle bar sit centred horizontally at the top of
        // the sheet.
        Box(modifier = Modifier.fillMaxWidth()) {
            Spacer(
                modifier = Modifier
                    .width(50.dp)
                    .height(4.dp)
                    .align(Alignment.Center)
                    .background(dragHandleColor, RoundedCornerShape(20.dp))
            )
        }
        Row(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 20.dp)
                .padding(horizontal = 30.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = "Coupons",
                fontSize = 20.sp,
                fontWeight = FontWeight.W700,
                fontFamily = appFontFamily,
            )
            // This weighted spacer takes the leftover width and pushes Skip to the trailing edge
            // of the row.
            Spacer(modifier = Modifier.weight(1f))
            // The Skip handler receives the coroutine scope and couponState along with the
            // activity; it is not remembered, so a new instance is built on every recomposition.
            Text(
                text = "Skip",
                modifier = Modifier.clickable(onClick = SkipCouponsAction(activity, scope, couponState)),
                color = Color.Gray,
                fontSize = 15.sp,
                fontFamily = appFontFamily,
                textDecoration = TextDecoration.Underline,
            )
        }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 15.dp)
                .padding(horizontal = 30.dp)
        ) {
            OutlinedTextField(
                value = couponCode.value,
                onValueChange = remember(couponCode) { CouponCodeChangeAction(couponCode) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
                placeholder = CheckoutComposables.couponPlaceholder,
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = accentColor,
                    focusedBorderColor = accentColor,
                ),
            )
            // Apply shows only when the typed text differs from the code held in originalCode; for
            // example, with originalCode SAVE10, typing SAVE20 shows it and typing SAVE10 back
            // hides it.
            if (couponCode.value != originalCode.value) {
                // Drawn over the trailing end of the text field inside the same Box, inset 15 dp
                // from its edge.
                Text(
                    text = "Apply",
                    modifier = Modifier
                        .padding(end = 15.dp)
                        .align(Alignment.CenterEnd)
                        .clickable(onClick = ApplyCouponAction(couponCode, originalCode, activity)),
                    color = accentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = appFontFamily,
                )
            }
        }
        // Empty state when no enabled coupon covers the selected product
        if (!coupons.value.any {
                // With no selected product the id falls back to 0L, so only a coupon listing 0L
                // can match; an empty coupons list also leads to the empty state.
                it.productIds.contains(selectedProfile.value?.id ?: 0L) && it.isEnabled
            }) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AsyncImage(
                    model = 2131231803,
                    contentDescription = "heart icon",
                    modifier = Modifier.size(40.dp),
                )
                Text(
                    text = "UH OH!",
                    modifier = Modifier.padding(top = 16.dp),
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = appFontFamily,
                )
                Text(
                    text = "No coupons available at this moment",
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                    color = secondaryTextColor,
                    fontSize = 17.sp,
                    fontFamily = appFontFamily,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
}
