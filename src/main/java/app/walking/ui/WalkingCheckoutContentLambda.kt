/*
 * Composable that passes the offers, the current offer and the selection callback unchanged to the
 * activity's renderItems.
 */
package app.walking.ui

import androidx.compose.runtime.Composable
import com.torvavik.screens.dogWalking.newflows.WalkingCheckoutActivity
import discount.model.SubscriptionOffers
import discount.model.Offer

@Composable
fun WalkingCheckoutContentLambda(
    activity: WalkingCheckoutActivity,
    offers: SubscriptionOffers,
    offer: Offer,
    onSelect: (Offer) -> Unit
) {
    activity.renderItems(offers, offer, onSelect)
}
