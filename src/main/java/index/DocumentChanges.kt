package index

import nl.p_2

/** Documents changed by a backfill run, by key. */
class DocumentChanges(private val documents: Map<String, p_2>) : Iterable<Map.Entry<String, p_2>> {
    fun size(): Int = documents.size

    override fun iterator(): Iterator<Map.Entry<String, p_2>> = documents.entries.iterator()
}
