/*
 * A composable lambda that shows an OrderStatusBanner with the booped-out title and a prompt to
 * turn on notifications.
 */
package app.zentatia

import androidx.compose.runtime.Composable
import app.shop.ui.OrderStatusBanner

internal val bookedOutMessage = @Composable {
    OrderStatusBanner(
        title = "You’re all booped out!",
        body = "Turn on the notifications to never miss the daily boops"
    )
}
