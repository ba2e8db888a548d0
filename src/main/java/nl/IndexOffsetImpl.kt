package nl

/** An index offset with the given read time, key and batch id. */
class IndexOffsetImpl(
    override val readTime: Long,
    override val documentKey: String,
    override val largestBatchId: Int,
) : FieldIndex.IndexOffset()
