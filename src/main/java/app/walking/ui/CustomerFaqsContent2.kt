package app.walking.ui

import com.torvavik.screens.dogWalking.newflows.CustomerFaqsActivity
import com.torvavik.screens.settings.FreshdeskTicketsDataModel
import r1.l_2

class CustomerFaqsContent2(
    val activity: CustomerFaqsActivity,
    val model: FreshdeskTicketsDataModel,
    val changedFlags: Int
) : Function2<l_2, Int, Unit> {
    override fun invoke(composer: l_2, flags: Int) {
        // Always sets the lowest bit of the captured flags; the flags argument is ignored.
        val i = changedFlags or 1
        CustomerFaqsActivity.renderTicketCard(this.activity, this.model, composer, i)
    }
}
