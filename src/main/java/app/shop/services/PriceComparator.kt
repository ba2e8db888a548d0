package app.shop.services

import java.util.Comparator
import shop.model.ItemPrice as ProductVariant

/** Orders variants by their numeric price; a missing price compares as null. */
class PriceComparator<T> : Comparator<Any> {
    override fun compare(
        a: Any,
        b: Any
    ): Int {
        // Both arguments are cast to ProductVariant, so comparing any other type throws
        // ClassCastException.
        val variant1 = a as ProductVariant
        val variant2 = b as ProductVariant
        return compareValues(variant1.price?.toDouble(), variant2.price?.toDouble())
    }
}
