package nl

/** The app's field index. */
class n_2 {
    /** A place in the index order: read time [c], document key [d], largest batch id [e]. */
    abstract class a_2 : Comparable<a_2> {
        abstract val c: Long
        abstract val d: String
        abstract val e: Int

        override fun compareTo(other: a_2): Int =
            compareValuesBy(this, other, { it.c }, { it.d }, { it.e })

        companion object {
            /** The place of a stored document. */
            @JvmStatic
            fun c(document: p_2): a_2 = b_2(document.readTime, document.key, -1)
        }
    }
}
