/*
 * Orders payment methods by description via compareValues, so a null description sorts before any
 * non-null one.
 */
package app.shop.ui

import com.torvavik.screens.shop.PaymentMethodsModel

import java.util.Comparator

class PaymentMethodComparator<T> : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        return compareValues(
            (a as PaymentMethodsModel).description,
            (b as PaymentMethodsModel).description
        )
    }
}
