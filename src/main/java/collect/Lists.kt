package collect

import java.util.Collections

/** List helpers. */
object Lists {
    /** An unmodifiable list holding only [item]. */
    fun <T> singleton(item: T): List<T> = Collections.singletonList(item)
}
