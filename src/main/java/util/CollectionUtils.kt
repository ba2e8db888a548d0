package util

object CollectionUtils {
    /** A new list of [items] in the comparator's order. */
    fun <T> sortedWith(items: Iterable<T>, comparator: Comparator<in T>): List<T> = items.sortedWith(comparator)

    /** The item at [position], or null when the position is outside the list. */
    fun <T> getOrNull(position: Int, items: List<T>): T? = items.getOrNull(position)
}
