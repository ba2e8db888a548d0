/*
 * Orders Banner2 items by ascending priority, with null priorities first.
 */
package sessions

import app.shop.search.Banner2

class SortKeyComparator<T> : java.util.Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?) =
        compareValues((o1 as Banner2).priority, (o2 as Banner2).priority)
}
