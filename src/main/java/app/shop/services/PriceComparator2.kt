package app.shop.services

import shop.model.ItemPrice

class PriceComparator2<T> : Comparator<ItemPrice> {
    /**
     * A null x sorts before any number; otherwise x is compared as a Double.
     */
    override fun compare(a: ItemPrice, b: ItemPrice): Int = compareValues(a.x?.toDouble(), b.x?.toDouble())
}
