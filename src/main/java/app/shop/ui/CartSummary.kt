package app.shop.ui

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.entity.ProductEntity
import app.util3.AnalyticsTracker
import com.torvavik.screens.shop.Cart

/**
 * The bar that floats over a shop list while the cart holds items: the item count and the cart total, and a
 * "View Cart" button that opens the cart.
 */
@Composable
fun CartSummary(
    cartCount: Int,
    cartItems: List<ProductEntity>,
    analytics: AnalyticsTracker,
    context: Context,
    source: String = "shop",
    modifier: Modifier = Modifier
) {
    // Price times quantity per line; a line without a price or quantity adds nothing.
    val total = cartItems.sumOf { (it.itemPrice ?: 0.0) * (it.quantity ?: 0) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(MaterialTheme.colorScheme.secondaryContainer),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "$cartCount items | ₹$total",
            modifier = Modifier
                .weight(1f)
                .padding(start = 16.dp),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontWeight = FontWeight.Medium
        )
        Box(
            modifier = Modifier
                .padding(8.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.primary)
                .clickable {
                    analytics.track(eventName = "ViewCart_Clicked", source = source)
                    context.startActivity(Intent(context, Cart::class.java))
                }
                .padding(horizontal = 24.dp, vertical = 10.dp),
            contentAlignment = Alignment.Center
        ) {
            Text(text = "View Cart", color = MaterialTheme.colorScheme.onPrimary, fontSize = 15.sp, fontWeight = FontWeight.Medium)
        }
    }
}
