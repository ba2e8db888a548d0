/*
 * Compares by kind. Kind 0 compares report items by timestamp, and any other kind compares lists
 * of ranking items by their largest element.
 */
package app.report

import ranking.Ranking
import java.util.Collections

class ReportComparator(val kind: Int) : Comparator<Any> {

    override fun compare(m1: Any, m2: Any): Int {
        return when (kind) {
            0 -> {
                val a = m1 as ReportItem
                val b = m2 as ReportItem
                val t1 = a.timestamp
                // A null timestamp sorts an item first; two null timestamps are equal.
                if (t1 == null) {
                    if (b.timestamp == null) 0 else -1
                } else {
                    val t2 = b.timestamp
                    // The operands are swapped, so newer items come first. With t1=5 and t2=9,
                    // 9.compareTo(5) is positive and the item stamped 5 sorts after.
                    if (t2 == null) 1 else t2.compareTo(t1)
                }
            }
            else -> {
                val a = m1 as List<Ranking.Item>
                val b = m2 as List<Ranking.Item>
                // Both lists must be non-empty, because Collections.max throws on an empty
                // collection.
                val by = Collections.max(a) as Comparable<Ranking.Item>
                val other = Collections.max(b)
                by.compareTo(other)
            }
        }
    }
}
