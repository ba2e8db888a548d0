package pk

/** Gives a value when asked. */
interface Supplier {
    fun get(): Any
}
