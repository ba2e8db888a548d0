/*
 * Orders Banner2 items by ascending priority, so sorting puts lower values first.
 */
package app.shop.ui

import app.shop.search.Banner2

class ItemComparator<T : Any> : Comparator<Banner2> {
    override fun compare(o1: Banner2, o2: Banner2): Int = compareValues(o1.priority, o2.priority)
}
