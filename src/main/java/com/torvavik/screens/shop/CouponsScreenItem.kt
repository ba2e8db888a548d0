/*
 * Builds the composable content for the coupon entry in a lazy list, driven by three states the
 * caller passes in. The text field writes every edit into couponQuery, and because composition
 * reads that state, the item recomposes as the user types, so the Apply action appears or
 * disappears with each change. Tapping Apply hands the typed code to cart.applyCoupon; this item
 * never writes cartState or couponsState itself. A notice appears below the field only while
 * couponsState holds an empty list.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import components.CouponCodePlaceholder
import shop.model.AppliedDiscountModel
import shop.model.ShopDiscountModel
import app.design.fonts.AccentColor
import theme.AppFontFamily

/**
 * Content of the coupon item in the cart's lazy list: a small centered bar, the "Coupons" title,
 * the coupon code field with an "Apply" action shown while the entered code differs from the
 * applied one, and a notice when no coupons are available.
 */
internal fun CouponsScreenItem(
    couponQuery: MutableState<String>,
    cartState: MutableState<AppliedDiscountModel>,
    couponsState: MutableState<List<ShopDiscountModel>>,
    cart: Cart
): @Composable LazyItemScope.() -> Unit = {
    Column {
        // The Box spans the full width so that Alignment.Center puts the 50 by 4 dp bar in the
        // middle of the item rather than at its start.
        Box(modifier = Modifier.fillMaxWidth()) {
            Spacer(
                modifier = Modifier.width(50.dp).height(4.dp).align(Alignment.Center)
                    .background(MaterialTheme.colorScheme.onSurface, RoundedCornerShape(20.dp))
            )
        }
        Text(
            text = "Coupons",
            modifier = Modifier.padding(top = 20.dp, bottom = 20.dp).padding(horizontal = 30.dp),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 20.sp,
            fontWeight = FontWeight.W700,
            fontFamily = AppFontFamily
        )
        // Box stacks its children, which lets the Apply text sit on top of the text field's right
        // end instead of beside it.
        Box(modifier = Modifier.fillMaxWidth().padding(bottom = 15.dp).padding(horizontal = 30.dp)) {
            TextField(
                value = couponQuery.value,
                onValueChange = { couponQuery.value = it },
                modifier = Modifier.fillMaxWidth().align(Alignment.Center),
                placeholder = CouponCodePlaceholder,
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(cursorColor = AccentColor, focusedIndicatorColor = AccentColor)
            )
            // The comparison ignores case, so a typed "save10" against an applied "SAVE10" counts
            // as already applied and hides Apply, while any other difference in the text shows it.
            if (!couponQuery.value.equals(other = cartState.value.code, ignoreCase = true)) {
                // The 15 dp end padding keeps the action inset from the field's right edge.
                Text(
                    text = "Apply",
                    modifier = Modifier.padding(end = 15.dp).align(Alignment.CenterEnd).clickable {
                        // couponQuery.value is read when the tap happens, so the code sent is
                        // whatever the field holds at that moment, not what it held when the item
                        // was composed.
                        cart.applyCoupon(couponCode = couponQuery.value)
                    },
                    color = AccentColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = AppFontFamily
                )
            }
        }
        // Only the emptiness of couponsState is checked here, and a non-empty list adds nothing to
        // this item.
        if (couponsState.value.isEmpty()) {
            Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                AsyncImage(model = R.drawable.ic_heart_broken, contentDescription = "heart icon", modifier = Modifier.size(40.dp))
                Text(
                    text = "UH OH!",
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.W700,
                    fontFamily = AppFontFamily
                )
                // Centered alignment keeps the message centered even if it wraps onto several
                // lines on a narrow screen.
                Text(
                    text = "No coupons available at this moment",
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 17.sp,
                    fontFamily = AppFontFamily,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
