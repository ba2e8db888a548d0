package index

import nl.MutableDocument

/** Documents changed by a backfill run, by key. */
class DocumentChanges(private val documents: Map<String, MutableDocument>) : Iterable<Map.Entry<String, MutableDocument>> {
    fun size(): Int = documents.size

    override fun iterator(): Iterator<Map.Entry<String, MutableDocument>> = documents.entries.iterator()
}
