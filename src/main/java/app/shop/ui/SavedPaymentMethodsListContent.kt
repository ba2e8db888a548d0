package app.shop.ui

import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class SavedPaymentMethodsListContent constructor(
    val modelsState: Ref.ObjectRef<b2.v_2<SavedPaymentMethodsModel>>,
    val selectedModel: r1.z1_2<SavedPaymentMethodsModel>,
    val activity: SavedPaymentMethodsActivity,
    val showEmptyState: r1.z1_2<Boolean>,
    val selectedModelState: r1.z1_2<SavedPaymentMethodsModel>,
    val statusText: r1.z1_2<String>
) : Lambda<Unit>(1), (a1.i0_2) -> Unit {
    override fun invoke(listScope: a1.i0_2) {
        // The models item is added only when the list is non-empty. The status and actions items
        // are always added after it, in that order. modelsState.element must be a Collection, or
        // the cast throws.
        if ((modelsState.element as Collection<*>).isNotEmpty()) {
            listScope.d(null, null, y1.b_2.c(
                2133192306,
                SavedPaymentMethodsItems(modelsState, selectedModel, activity, showEmptyState, selectedModelState),
                true
            ))
        }
        val columnScope = z0.t_2.a
        listScope.d(null, null, y1.b_2.c(
            -1544765139,
            SavedPaymentMethodsStatusItem(columnScope, activity, statusText),
            true
        ))
        listScope.d(null, null, y1.b_2.c(
            -1965279978,
            SavedPaymentMethodsActionsItem(showEmptyState, selectedModelState, activity),
            true
        ))
    }
}
