package app.dispatch

/** Null-safe equality. */
object ObjectsCompat {
    @JvmStatic
    fun isEqual(a: Any?, b: Any?): Boolean = a == b
}
