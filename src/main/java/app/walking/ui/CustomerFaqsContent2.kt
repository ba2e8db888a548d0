/*
 * Composable callable that draws one ticket card for the held model by delegating to the
 * activity's renderTicketCard, so it can be passed as content.
 */
package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import androidx.compose.runtime.Composable

class CustomerFaqsContent2(
    val activity: CustomerFaqsActivity,
    val model: FreshdeskTicketsDataModel,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        activity.renderTicketCard(this.model)
    }
}
