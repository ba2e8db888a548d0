/*
 * Appends the payment methods from each emitted list whose vpaAppIOS is null or empty to the
 * shared list. Earlier entries are kept, not replaced.
 */
package com.torvavik.screens.shop

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.Observer
import kotlin.jvm.internal.Ref

class PaymentMethodFilterObserver(private val it: Ref.ObjectRef<SnapshotStateList<SavedPaymentMethodsModel>>) :
    Observer<ArrayList<SavedPaymentMethodsModel>> {
    override fun onChanged(it: ArrayList<SavedPaymentMethodsModel>) {
        this.it.element.addAll(it.filter {
            it.vpaAppIOS.isNullOrEmpty()
        })
    }
}
