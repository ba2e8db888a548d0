/*
 * Orders payment methods by description in natural String order, which is case-sensitive, so
 * uppercase letters sort first.
 */
package app.shop.ui

import com.torvavik.screens.shop.PaymentMethodsModel

class PaymentMethodDescriptionComparator<T : Any> : Comparator<PaymentMethodsModel> {
    override fun compare(o1: PaymentMethodsModel, o2: PaymentMethodsModel): Int = compareValues(o1.description, o2.description)
}
