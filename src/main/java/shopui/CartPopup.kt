/*
 * Draws the cart pill as one composable: the caller supplies the item count and the product page,
 * and a tap hands control back to that page's openCart().
 */
package shopui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.design.fonts.AppFonts
import app.util3.AnalyticsTracker
import cart.CartItem
import com.torvavik.screens.shop.ShopifyProductPage
import theme.AppColors

/**
 * The pill over a product page's purchase bar that shows how many items the cart holds and opens
 * the cart when tapped.
 */
@Composable
fun CartPopup(
    cartCount: Int,
    cartItems: List<CartItem>,
    eventLogger: AnalyticsTracker,
    productPage: ShopifyProductPage,
    screenName: String,
    modifier: Modifier = Modifier
) {
    // Modifier order matters here. The background and clickable come before padding, so the
    // rounded fill and the tap area both cover the padded space. The text sits 16dp in from the
    // sides and 8dp from the top and bottom.
    Row(
        modifier = modifier
            .background(AppColors.primary, RoundedCornerShape(20.dp))
            .clickable { productPage.openCart() }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The plural follows the count: 1 gives "1 item in cart · View cart", while 0 or 3 give "0
        // items in cart · View cart" and "3 items in cart · View cart".
        Text(
            text = "$cartCount item" + (if (cartCount == 1) "" else "s") + " in cart · View cart",
            color = Color.White,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = AppFonts.fontFamily
        )
    }
}
