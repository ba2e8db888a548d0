package functional

/** Takes one value. */
fun interface Callback {
    fun invoke(value: Any?)
}
