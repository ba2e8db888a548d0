/*
 * Wraps the ticket-details screen as a composable lambda, skipping recomposition when allowed and
 * otherwise rendering the details.
 */
package com.torvavik.screens.settings

import androidx.compose.runtime.Composer

class SupportTicketDetailsScreenLambda(private val activity: SupportTicketDetailsActivity, private val ticketsModel: FreshdeskTicketsDataModel) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skip recomposition when nothing changed and the composer allows skipping
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes the held activity and tickets model on with the same composer.
            SupportTicketDetailsActivity.RenderTicketDetails(activity, ticketsModel, composer, 64)
        }
    }
}
