package nl

/** A stored document: its key and when it was read. */
class p_2(val key: String, val readTime: Long) {
    companion object {
        /** A document known not to exist. */
        @JvmStatic
        fun l(key: String): p_2 = p_2(key, 0L)
    }
}
