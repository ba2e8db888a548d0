/*
 * Divides a total length among a fixed number of children after removing the gaps between them.
 */
package app.partition

import androidx.compose.ui.unit.Density

/**
 * A calculation strategy to split the available length of every dimension among the children
 *
 */
interface Splitter {

    fun split(parent: Density, items: Int, separator: Int): ArrayList<Int>

    class EvenSplitter(val count: Int) : Splitter {

        init {
            require(count > 0) { "Provided count $count should be larger than zero" }
        }

        // Separators sit only between children, so count - 1 of them are subtracted. Leading
        // children absorb the remainder, which keeps the sum equal to totalSpace. Example: items =
        // 10, separator = 1, count = 3 gives totalSpace 8, itemSpace 2, extraSpace 2, and result
        // [3, 3, 2].
        override fun split(parent: Density, items: Int, separator: Int): ArrayList<Int> {
            val totalSpace = items - (count - 1) * separator
            val itemSpace = totalSpace / count
            val extraSpace = totalSpace % count

            val result = ArrayList<Int>(count)
            repeat(count) { index ->
                result.add(if (index < extraSpace) itemSpace + 1 else itemSpace)
            }

            return result
        }

        // Equality depends only on count, and hashCode derives from count alone, so equal
        // splitters hash alike.
        override fun equals(other: Any?): Boolean {
            return (other is EvenSplitter) && (this.count == other.count)
        }

        override fun hashCode(): Int {
            return -count
        }
    }
}
