package app.shop.services

import shop.model.ItemPrice

class PriceComparator2<T> : Comparator<ItemPrice> {
    /**
     * A null price sorts before any number; otherwise the price is compared as a Double.
     */
    override fun compare(a: ItemPrice, b: ItemPrice): Int = compareValues(a.price?.toDouble(), b.price?.toDouble())
}
