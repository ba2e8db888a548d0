/*
 * Composable row showing the cart summary: an item count, a total price, and a rounded View Cart
 * button. The total is recomputed on every composition from cartItems, while the count comes from
 * itemCount, a separate state the caller must keep in step with the list. Clicking the button runs
 * ViewCartClickAction built with products.
 */
package com.torvavik.screens.shop

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cart.CartItem
import com.app.sploot.R
import theme.AppFontFamily
import theme.ViewCartButtonColor

/**
 * Reading itemCount and cartItems through .value during composition subscribes this row to them,
 * so changing either state redraws the text.
 */
class CartSummaryContent(private val itemCount: MutableState<Int>, private val cartItems: MutableState<List<CartItem>>, private val products: AllProducts) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(MaterialTheme.colorScheme.s()),
                verticalAlignment = Alignment.CenterVertically
            ) {

                // Sums price times quantity starting from 0.0; for items of 100.0 x 2 and 50.0 x 1
                // the total is 250.0, and an empty list gives 0.0. A null itemPrice or quantity
                // makes the !! throw.
                val totalAmount = cartItems.value.fold(0.0) { acc: Double, item: CartItem ->
                    acc + item.itemPrice!! * item.quantity!!
                }

                // The Double is printed with its default toString, so 250.0 shows as "₹250.0";
                // this text and the button box each take weight 1, splitting the row width
                // equally.
                Text(
                    text = "${itemCount.value} items | ₹$totalAmount",
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(start = 25.dp),
                    color = MaterialTheme.colorScheme.i(),
                    fontWeight = j3.b0_2.m,
                    fontFamily = AppFontFamily
                )

                // Padding comes before clip, background and clickable, so the rounded shape, fill
                // and tap area cover only the inner region, not the 16 dp vertical and 25 dp end
                // margins.
                Box(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(vertical = 16.dp)
                        .padding(end = 25.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(ViewCartButtonColor)
                        .clickable(onClick = ViewCartClickAction(products)),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "View Cart",
                            color = i2.z_2.g_3,
                            fontSize = 15.sp,
                            fontWeight = j3.b0_2.n,
                            fontFamily = AppFontFamily
                        )

                        Spacer(modifier = Modifier.width(10.dp))

                        Icon(
                            painter = painterResource(id = R.drawable.ic_cart),
                            contentDescription = "cart icon",
                            modifier = Modifier.size(15.dp),
                            tint = i2.z_2.g_3
                        )
                    }
                }
            }
        }
    }
}
