package app.shop.ui

/**
 * Function that returns null for any argument.
 */
object NullResultLambda6 : (Any?) -> Any? {

    /**
     * Ignores its argument; every call returns null.
     */
    override fun invoke(p1: Any?): Any? = null
}
