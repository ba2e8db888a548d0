/*
 * Handles a coupon validation result. It first compares the checkout amount with the coupon's
 * minimum subtotal. If that passes, it builds a single cart entry from the shared cart states and
 * checks the coupon's enabled flag, expiry and product list. A passing coupon is stored in the
 * discount state and the bottom sheet is hidden. Other outcomes show a toast, and some clear the
 * entered coupon.
 */
package app.walking.ui

import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import app.entity.ProductEntity
import app.entity.ShopDiscountModelMapper
import shop.model.ShopProductsModel
import shop.model.ValidateDiscountModel
import shop.model.AppliedDiscountModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CouponApplyObserver(
    private val activity: WalkingCheckoutActivity,
    private val coroutineScope: CoroutineScope,
    private val amountState: MutableState<Double>,
    private val userIdState: MutableState<Long>,
    private val cartState: MutableState<ShopProductsModel>,
    private val countState: MutableState<ProductEntity>,
    private val couponState: MutableState<String>,
    private val discountState: MutableState<AppliedDiscountModel>,
    private val owner: androidx.compose.material.ModalBottomSheetState,
) : Observer<ValidateDiscountModel> {
    override fun onChanged(it: ValidateDiscountModel) {
        val h0 = it
        val a = activity
        a.hideLoading()
        val e = h0.prerequisiteSubtotalRange
        // A missing range or lower bound means no minimum. For example, a bound of 500 with an
        // amount of 450 takes the else branch.
        val parseDouble: Double = if (e != null && e.greaterThanOrEqualTo != null) {
            e.greaterThanOrEqualTo!!.toDouble()
        } else {
            0.0
        }
        val d = WalkingCheckoutActivity.amount(amountState)
        if (parseDouble <= (d?.toDouble() ?: 0.0)) {
            val l = WalkingCheckoutActivity.userId(userIdState)
            val l1 = WalkingCheckoutActivity.cart(cartState).id ?: 0L
            val c1 = countState.value.quantity
            // Quantity is raised by one, and a null quantity stays null.
            val integer = if (c1 != null) c1 + 1 else null
            val n = cartState.value.variants
            val parseDouble1: Double = if (n != null) {
                // Price is parsed from the productTitle of the first variant whose productId
                // equals the userId state. A non-numeric title throws NumberFormatException.
                val list = n.filter { it.productId == WalkingCheckoutActivity.userId(userIdState) }
                val list1 = list.map { it.productTitle }
                val s = list1.firstOrNull()
                s?.toDouble() ?: 0.0
            } else {
                0.0
            }
            val f1 = cartState.value.images
            val k = f1?.firstOrNull()
            val h: String? = k?.src
            val h1 = cartState.value.handle
            val m = cartState.value.title
            val s = m ?: ""
            val n1 = cartState.value.variants
            val s1: String = if (n1 != null) {
                val j0 = n1.firstOrNull { it.productId == WalkingCheckoutActivity.userId(userIdState) }
                j0?.productImage ?: ""
            } else {
                ""
            }
            val cart = ProductEntity(l, l1, integer, parseDouble1, h, h1, s, s1)
            val a0 = ShopDiscountModelMapper.toShopDiscountModel(h0)
            val cartItems = listOf(cart)
            // i encodes the outcome: -1 applies the coupon, 2 means expired, 3 means some items
            // are not covered, and 1 (coupon disabled) shows nothing.
            var i = 1
            if (a0.isEnabled) {
                val n2 = a0.validityEnd
                i = if (n2 != null && System.currentTimeMillis() > n2) {
                    2
                } else {
                    val g = a0.target
                    // A target without "all, true" requires every cart productId to be in
                    // productIds. An empty productIds list still applies the coupon.
                    if (g == null || !g.contains("all, true")) i = 0
                    if (i == 0) {
                        val j = a0.productIds
                        if (j.isNotEmpty()) {
                            val list = cartItems.map { it.productId }
                            if (!j.containsAll(list)) 3 else -1
                        } else {
                            -1
                        }
                    } else {
                        -1
                    }
                }
            }
            if (i != -1) {
                val g = couponState
                if (i != 2) {
                    if (i == 3) {
                        Toast.makeText(a, "Coupon not applicable on some items in your cart", 0).show()
                        g.value = ""
                    }
                } else {
                    Toast.makeText(a, "Coupon has expired!", 0).show()
                    g.value = ""
                }
            } else {
                Toast.makeText(a, "Discount applied", 0).show()
                // The value is stored as an absolute number, so -50.0 becomes 50.0.
                val b = AppliedDiscountModel(h0.title, h0.valueType, Math.abs(h0.value ?: 0.0), h0.target, h0.id)
                discountState.value = b
                // Hiding suspends, so it runs in the supplied coroutine scope.
                coroutineScope.launch {
                    owner.hide()
                }
            }
        } else {
            // The message shows the shortfall. For example, a minimum of 500 and an amount of 450
            // gives "Add items worth Rs 50.0 more to avail the offer".
            val builder = StringBuilder("Add items worth Rs ")
            val e1 = h0.prerequisiteSubtotalRange
            val parseDouble1: Double = if (e1 != null && e1.greaterThanOrEqualTo != null) {
                e1.greaterThanOrEqualTo!!.toDouble()
            } else {
                0.0
            }
            val value = amountState.value
            Toast.makeText(
                activity,
                builder.append(parseDouble1 - (value ?: 0.0))
                    .append(" more to avail the offer").toString(),
                0
            ).show()
        }
    }
}
