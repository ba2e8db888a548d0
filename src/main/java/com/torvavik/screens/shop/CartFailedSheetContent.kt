/*
 * Builds the column shown after a failed payment: an error icon and heading, a Try again button
 * and a help link. The class has no logic of its own. It holds the checkout screen's state holders
 * and passes them all, in a fixed order, to cart.retryPayment when the button is tapped, so the
 * retry works on the same live holders the screen reads. The help link passes only isProcessing,
 * to cart.openChat. Content is an extension on ColumnScope, so it can only be called from inside a
 * Column scope.
 */
package com.torvavik.screens.shop

import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.app.sploot.R
import com.torvavik.model.CountryModel
import com.torvavik.model.user.NewPetModel
import components.PrimaryButton as AppButton
import app.entity.ProductEntity
import app.compose.layout.x5_2
import kotlinx.coroutines.CoroutineScope
import shop.model.AppliedDiscountModel
import shop.model.PriceBasedShippingRate
import theme.AppColors
import app.design.fonts.AppFonts

/**
 * The constructor takes holders rather than plain values, so any writes made through them reach
 * every other reader of the same holders. The call in the button passes each property here except
 * cart in the same order as this list. Many of them share a type such as MutableState of String,
 * Boolean or Double, so two holders passed in swapped positions would still compile.
 */
class CartFailedSheetContent(
    private val petState: kotlin.jvm.internal.Ref.ObjectRef<SnapshotStateList<NewPetModel>>,
    private val cart: Cart,
    private val scope: CoroutineScope,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val isProcessing: MutableState<Boolean>,
    private val cartItems: MutableState<List<ProductEntity>>,
    private val name: MutableState<String>,
    private val country: MutableState<CountryModel>,
    private val selectedCountry: MutableState<CountryModel>,
    private val phone: MutableState<String>,
    private val isPhoneValid: MutableState<Boolean>,
    private val email: MutableState<String>,
    private val amount: MutableState<Long>,
    private val address: MutableState<String>,
    private val subtotal: MutableState<Double>,
    private val subtotalState: State<Double>,
    private val total: MutableState<Double>,
    private val discount: MutableState<AppliedDiscountModel?>,
    private val shipping: MutableState<PriceBasedShippingRate?>,
    private val coupon: MutableState<String>,
    private val isCouponApplied: MutableState<Boolean>,
    private val itemCount: MutableState<Int>,
    private val tax: MutableState<Double>,
    private val fee: MutableState<Double>,
    private val zip: MutableState<String>,
    private val checkout: x5_2,
    private val isLoading: MutableState<Boolean>,
    private val isSaving: MutableState<Boolean>,
    private val isReady: MutableState<Boolean>,
    private val isOpen: MutableState<Boolean>
) {
    // Content of the bottom sheet shown when a payment fails
    @Composable
    fun ColumnScope.Content() {
        // The 16dp padding insets everything, including the full-width button, from the edges of
        // the surrounding container.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp)
        ) {
            // The icon and heading share one row, and its 28dp bottom padding sets the gap above
            // the button.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 28.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.exclamation_icon),
                    contentDescription = "Error icon",
                    modifier = Modifier.size(30.dp)
                )
                Spacer(modifier = Modifier.width(8.dp))

                // weight(1f) gives the heading the width left after the 30dp icon and the 8dp
                // spacer, so a long heading wraps instead of widening the row.
                Text(
                    "Transaction failed",
                    modifier = Modifier.weight(1f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.sansFamily
                )
            }

            // The click builds one call that forwards 29 holders, which is every constructor
            // property except cart. The order of these arguments must match retryPayment's
            // parameter order.
            AppButton(
                text = "Try again",
                onClick = {
                    cart.retryPayment(
                        petState, scope, launcher, isProcessing, cartItems, name, country, selectedCountry,
                        phone, isPhoneValid, email, amount, address, subtotal, subtotalState, total, discount,
                        shipping, coupon, isCouponApplied, itemCount, tax, fee, zip, checkout, isLoading,
                        isSaving, isReady, isOpen
                    )
                },
                contentModifier = Modifier.padding(vertical = 14.dp),
                modifier = Modifier.fillMaxWidth(),
                containerColor = AppColors.accent,
                cornerRadius = 12,
                fontSize = 16
            )
            // The padding is applied before and after clip and clickable. The outer 10dp lies
            // outside the tappable, clipped area. The inner 10dp lies inside it and makes the tap
            // target taller.
            Text(
                "Need help ? Chat with us",
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 10.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .clickable { cart.openChat(isProcessing) }
                    .padding(vertical = 10.dp),
                color = MaterialTheme.colorScheme.i(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = AppFonts.sansFamily,
                textAlign = TextAlign.Center
            )
            // This spacer is as tall as the navigation bar inset, which keeps the help link above
            // the system bar. It has zero height when no inset is reported.
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
    }
}
