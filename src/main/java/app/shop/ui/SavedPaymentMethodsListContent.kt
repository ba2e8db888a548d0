/*
 * Fills a lazy list with up to three items in a fixed order. The saved-methods item appears only
 * when modelsState.element is non-empty, followed by a column built by SavedPaymentMethodsLambda
 * with statusText, and then an item from SavedPaymentMethodsItemContent2. The same showEmptyState
 * and selectedModelState are passed to both the first and the last builders.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import kotlin.jvm.internal.Ref

class SavedPaymentMethodsListContent constructor(
    val modelsState: Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>,
    val selectedModel: MutableState<SavedPaymentMethodsModel>,
    val activity: SavedPaymentMethodsActivity,
    val showEmptyState: MutableState<Boolean>,
    val selectedModelState: MutableState<SavedPaymentMethodsModel>,
    val statusText: MutableState<String>
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // The Ref is read each time invoke runs, so replacing modelsState.element changes which
        // items appear on the next call; an empty list leaves only the two trailing items.
        if ((modelsState.element as Collection<*>).isNotEmpty()) {
            val items = SavedPaymentMethodsItemContent(modelsState, selectedModel, activity, showEmptyState, selectedModelState)
            listScope.item(null, null) { items(this) }
        }
        listScope.item(null, null) {
            Column { SavedPaymentMethodsLambda(this, activity, statusText)(this@item) }
        }
        val actions = SavedPaymentMethodsItemContent2(showEmptyState, selectedModelState, activity)
        listScope.item(null, null) { actions(this) }
    }
}
