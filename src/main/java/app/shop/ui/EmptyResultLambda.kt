package app.shop.ui

/**
 * Function that returns null for any argument.
 */
object EmptyResultLambda : (Any?) -> Any? {

    /**
     * Returns null for any input, including a null argument.
     */
    override fun invoke(p1: Any?): Any? = null
}
