/*
 * Holds two fixed notification prompts. Each is a parameterless composable that renders
 * OrderStatusBanner with two hard-coded strings. The outer vals expose the lambdas stored in the
 * nested objects, so every caller shares one instance of each.
 */
package app.lanvaro

import androidx.compose.runtime.Composable
import app.shop.ui.OrderStatusBanner

object LiveAndRepliesBanners {
    val liveBannerLambda: @Composable () -> Unit = LivePostBanner.INSTANCE
    val repliesBannerLambda: @Composable () -> Unit = RepliesBanner.INSTANCE

    object LivePostBanner {
        val INSTANCE: @Composable () -> Unit = {
            OrderStatusBanner(
                "Your post is live!",
                "Turn on notifications so you never miss any engagement!"
            )
        }
    }

    object RepliesBanner {
        val INSTANCE: @Composable () -> Unit = {
            OrderStatusBanner(
                "Stay updated on replies",
                "Enable notifications so you never miss a response on posts!"
            )
        }
    }
}
