package nl

/** A stored document: its key and when it was read. */
class MutableDocument(val key: String, val readTime: Long) {
    companion object {
        /** A document known not to exist. */
        @JvmStatic
        fun newNoDocument(key: String): MutableDocument = MutableDocument(key, 0L)
    }
}
