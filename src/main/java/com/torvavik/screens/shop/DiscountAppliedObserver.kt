/*
 * Handles a discount validation result. It hides the cart's loading indicator, checks the coupon's
 * minimum against the cart amounts, and then sorts the coupon into an eligibility code. Code -1
 * launches the bottom sheet and coupon coroutines, shows a success dialog and records the applied
 * discount in shared state. Codes 2 and 3 show a toast. When the minimum is not met, a toast
 * states the shortfall instead. All cart figures are read through Cart's static getters from the
 * Compose states passed in.
 */
package com.torvavik.screens.shop

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import cartdata.CartItem
import com.app.sploot.R
import databinding.DiscountsSuccessDialogBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shopmodels.AppliedDiscount
import shop.model.ValidateDiscountModel
import shopmodels.toUiModel
import utils.launchOnIo
import kotlin.math.abs

class DiscountAppliedObserver(
    private val cart: Cart,
    private val scope: CoroutineScope,
    private val totalState: MutableState<Double>,
    private val subtotalState: State<Double>,
    private val cartItemsState: MutableState<List<CartItem>>,
    private val bottomSheetState: k1.x5_2,
    private val applyingState: MutableState<Boolean>,
    private val appliedDiscountState: MutableState<AppliedDiscount?>,
    private val discountState: MutableState<Double?>
) : Observer<ValidateDiscountModel> {
    override fun onChanged(value: ValidateDiscountModel) {
        // Loading is hidden first so that every outcome below, including the shortfall toast,
        // leaves the indicator off.
        cart.hideLoading()
        // A missing minimum counts as 0.0. The threshold is compared with subtotal plus total: for
        // example, a minimum of 500 against 300 + 150 = 450 takes the else branch.
        if ((value.minimumSubtotal?.amount?.toDouble() ?: 0.0) <= (Cart.getSubtotal(subtotalState) + Cart.getTotal(
                totalState
            ))
        ) {
            val coupon = value.toUiModel()
            // Basic client-side eligibility checks: -1 applies the coupon, 2 means expired,
            // 3 means some cart items are not covered, 1 leaves it unapplied
            val cartItems = Cart.getCartItems(cartItemsState)
            // Order matters here. An invalid coupon yields 1 before any other test. A coupon whose
            // targetSelection text contains "all, true" yields -1 without the expiry or product
            // checks.
            val eligible =
                when {
                    !coupon.isValid -> 1
                    coupon.targetSelection?.contains("all, true") == true -> -1
                    // expiresAt is compared with System.currentTimeMillis(), so it is read as
                    // epoch milliseconds.
                    coupon.expiresAt != null && System.currentTimeMillis() > coupon.expiresAt -> 2
                    // An empty productIds list places no limit. Otherwise every cart productId
                    // must be listed: for example, ids [1, 2] with cart items [1, 3] gives 3.
                    coupon.productIds.isNotEmpty() && !coupon.productIds.containsAll(cartItems.map { it.productId }) -> 3
                    else -> -1
                }

            when (eligible) {
                -1 -> {
                    scope.launch(block = DiscountSheetCoroutine(bottomSheetState))
                    // The applying flag is set to true before CouponAppliedCoroutine, which
                    // receives the same state, is launched through the IO helper.
                    Cart.setBooleanState(applyingState, true)
                    launchOnIo(CouponAppliedCoroutine(applyingState))
                    val binding = DiscountsSuccessDialogBinding.inflate(cart.layoutInflater)
                    val builder =
                        AlertDialog.Builder(cart).setView(binding.root)
                    val heading =
                        "'" + value.title + "' applied"
                    binding.codeName.text = heading
                    // A fixed_amount value reads as rupees and any other valueType as a
                    // percentage. abs drops the sign and a null value shows as 0.0, so -50.0
                    // becomes "Saved Rs 50.0".
                    val description = if (value.valueType == "fixed_amount") {
                        "Saved Rs ${abs(value.discountValue ?: 0.0)} with this coupon"
                    } else {
                        "Flat ${abs(value.discountValue ?: 0.0)}% off with this coupon"
                    }
                    binding.codeDesc.text = description
                    val alertDialog = builder.show()
                    alertDialog.window?.setBackgroundDrawable(
                        ColorDrawable(cart.getColor(R.color.transparent))
                    )
                    // The close button and SuccessDialogCoroutine both receive the same shown
                    // dialog instance.
                    binding.closeDialog.setOnClickListener { alertDialog.dismiss() }
                    launchOnIo(SuccessDialogCoroutine(alertDialog))

                    // Update applied discount state
                    appliedDiscountState.value = AppliedDiscount(
                        title = value.title,
                        type = value.valueType,
                        value = abs(value.discountValue ?: 0.0),
                        description = value.description,
                        code = value.code
                    )

                    discountState.value = value.minimumSubtotal?.amount?.toDoubleOrNull()
                }

                2 -> Toast.makeText(
                    cart,
                    "Coupon has expired!",
                    Toast.LENGTH_SHORT
                ).show()

                3 -> Toast.makeText(
                    cart,
                    "Coupon not applicable on some items in your cart",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // The shortfall is the minimum minus (subtotal + total), printed as a raw Double: for
            // example, 500.0 - 450.0 shows "Add items worth Rs 50.0 more".
            Toast.makeText(
                cart,
                "Add items worth Rs ${
                    (value.minimumSubtotal?.amount?.toDouble() ?: 0.0) - ((Cart.getSubtotal(subtotalState) + Cart.getTotal(
                        totalState
                    )))
                } more to avail the offer",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
