package wi

/** A value resolved at run time. */
interface Resolvable {
    fun getIntValue(): Int
}
