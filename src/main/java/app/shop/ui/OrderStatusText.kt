/*
 * Draws a 24dp status icon from a drawable resource. The icon is tinted with the delivered colour
 * only when both the status code and the delivery text match, and with the supplied default colour
 * otherwise.
 */
package app.shop.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import app.theme.DeliveredStatusColor

internal class OrderStatusText(
    private val textResId: Int,
    private val status: Int,
    private val deliveryStatus: String,
    private val defaultColor: Color
) {
    @Composable
    operator fun invoke(composer: androidx.compose.runtime.Composer?, flags: Int) {
        val modifier = Modifier.size(24.dp)
        val painter = painterResource(textResId)
        // The text comparison is case-sensitive, so status 3 with "Delivered" still gets
        // defaultColor.
        val color = if (status == 3 && deliveryStatus == "delivered") DeliveredStatusColor else defaultColor
        Icon(
            painter = painter,
            contentDescription = null,
            modifier = modifier,
            tint = color
        )
    }
}
