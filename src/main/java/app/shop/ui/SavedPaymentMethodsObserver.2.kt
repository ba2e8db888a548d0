/*
 * Appends every emitted list of saved payment methods to the shared snapshot list; nothing is
 * cleared first, so repeated emissions accumulate entries.
 */
package app.shop.ui

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import com.torvavik.screens.shop.SavedPaymentMethodsModel
import kotlin.jvm.internal.Ref
import java.util.ArrayList

class SavedPaymentMethodsObserver(
    private val savedMethods: Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        savedMethods.element.addAll(value as ArrayList<SavedPaymentMethodsModel>)
    }
}
