/*
 * Supplies lazy-list item content for the checkout screen's payment methods. Each index becomes a
 * clickable row with a bank icon and the method's description in semibold 13 sp theme text. The
 * click handler is a PaymentMethodClickAction built from the checkout activity and the tapped
 * model, so each row carries its own method.
 */
package app.shop.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.app.sploot.R
import com.torvavik.screens.shop.CheckoutActivity
import com.torvavik.screens.shop.PaymentMethodClickAction
import com.torvavik.screens.shop.PaymentMethodsModel
import app.design.fonts.AppFonts

/**
 * Renders one payment method row; clicks go to the checkout activity.
 */
class PaymentMethodItems(
    private val payments: List<PaymentMethodsModel>,
    private val activity: CheckoutActivity
) {

    @Composable
    fun LazyItemScope.Render(index: Int) {
        // The caller must pass an index within payments; any other value throws.
        val obj = payments[index]

        Row(modifier = Modifier.padding(
            top = 20.dp
        ).clickable(onClick = PaymentMethodClickAction(activity, obj)), verticalAlignment = Alignment.CenterVertically) {
            // Every method shows the same bundled drawable, cropped into a 30 dp square.
            AsyncImage(
                model = R.drawable.jp_default_bank,
                "",
                modifier = Modifier.size(30.dp),
                contentScale = ContentScale.Crop
            )
            // With maxLines = 1, a long description stays on one line beside the icon.
            Text(
                obj.description,
                modifier = Modifier.padding(start = 10.dp),
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 13.sp,
                fontFamily = AppFonts.fontFamily,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1
            )
        }
    }
}
