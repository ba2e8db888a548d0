/*
 * Mirrors each list that the view model's savedPaymentMethods LiveData emits into the snapshot
 * list held by the ref, so composables reading it see the change. Disposal removes the observer.
 */
package app

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.SavedPaymentMethodsActivity
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import kotlin.jvm.internal.Ref

/** Keeps the screen's list equal to the saved payment methods the store last sent. */
class SavedMethodsEffect(
    private val activity: SavedPaymentMethodsActivity,
    private val savedMethods: Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = Observer<ArrayList<SavedPaymentMethodsModel>> {
            // Clearing before addAll replaces the items rather than appending them. A list of 3
            // followed by one of 2 leaves 2 items, and an empty emission empties the screen's
            // list.
            savedMethods.element.clear()
            savedMethods.element.addAll(it)
        }
        activity.viewModel.savedPaymentMethods.observe(activity, observer)
        return object : DisposableEffectResult {
            override fun dispose() = activity.viewModel.savedPaymentMethods.removeObserver(observer)
        }
    }
}
