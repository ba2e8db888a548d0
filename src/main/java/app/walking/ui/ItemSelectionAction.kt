/*
 * When invoked, passes the stored subscription's offer to onSelect, and throws if that offer is
 * null.
 */
package app.walking.ui

import discount.model.Offer
import discount.model.SubscriptionOffers

class ItemSelectionAction(
    private val onSelect: (Offer) -> Unit,
    private val localSelectedOffer: SubscriptionOffers
) : Function0<Unit> {

    override fun invoke() {
        onSelect(localSelectedOffer.offer!!)
    }

}
