/*
 * Fills a lazy list with saved payment options. A fixed header item comes first, then one row for
 * each net-banking method in the current payload, ordered by PaymentMethodComparator. Each row is
 * drawn by SavedPaymentMethodItem, which shares the activity and the selected-method state.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import com.torvavik.screens.shop.Payload
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import shop.model.DraftOrderModel

class SavedPaymentMethodsListBuilder(
    private val payloadState: MutableState<MutableState<Payload>>,
    private val selectedMethodState: MutableState<DraftOrderModel>,
    private val activity: SavedPaymentMethodsActivity
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            key = null,
            contentType = null,
            content = ComposableSingletons.allBanksLambda
        )
        // Reads through both state layers, so the list follows whichever payload state the outer
        // state currently holds.
        val paymentMethods = payloadState.value.value.paymentMethods
        // only net banking methods are listed
        val bankNetBankings = paymentMethods.filter { it.paymentMethodType == "NB" }
        val sortedMethods = bankNetBankings.sortedWith(PaymentMethodComparator())
        // With key null, rows are identified by position. The content type for each index comes
        // from IndexedOptionMapper over sortedMethods.
        lazyListScope.items(
            count = sortedMethods.size,
            key = null,
            contentType = IndexedOptionMapper(sortedMethods, NullReturnLambdaC),
            itemContent = composableLambdaInstance(
                -632812321,
                true,
                SavedPaymentMethodItem(sortedMethods, activity, selectedMethodState)
            )
        )
    }
}
