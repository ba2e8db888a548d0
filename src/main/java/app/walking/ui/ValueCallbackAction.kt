/*
 * Passes the holder's offer, read at call time rather than at construction, to the callback; a
 * null offer throws.
 */
package app.walking.ui

import discount.model.Offer
import discount.OfferHolder

class ValueCallbackAction(
    private val callback: (Offer) -> Unit,
    private val holder: OfferHolder,
) : () -> Unit {

    override fun invoke() {
        callback(holder.offer!!)
    }
}
