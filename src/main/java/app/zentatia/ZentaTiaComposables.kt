package app.zentatia

import androidx.compose.runtime.Composable
import app.shop.ui.OrderStatusBanner

/**
 * Banner with a fixed message and subtitle. It reads no state and takes no parameters.
 */
internal val bookedOutMessage = @Composable {
    OrderStatusBanner(
        message = "You’re all booped out!",
        subtitle = "Turn on the notifications to never miss the daily boops"
    )
}
