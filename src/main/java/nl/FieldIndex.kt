package nl

/** The app's field index. */
class FieldIndex {
    /**
     * A place in the index order: [readTime], [documentKey], then the largest batch id
     * [largestBatchId].
     */
    abstract class IndexOffset : Comparable<IndexOffset> {
        abstract val readTime: Long
        abstract val documentKey: String
        abstract val largestBatchId: Int

        override fun compareTo(other: IndexOffset): Int =
            compareValuesBy(this, other, { it.readTime }, { it.documentKey }, { it.largestBatchId })

        companion object {
            /** The place of a stored document. */
            @JvmStatic
            fun fromDocument(document: MutableDocument): IndexOffset = IndexOffsetImpl(document.readTime, document.key, -1)
        }
    }
}
