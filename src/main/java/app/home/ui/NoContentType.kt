package app.home.ui

/**
 * The default content type of a list row: none.
 */
class NoContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null

    companion object {
        @JvmField
        val INSTANCE = NoContentType()
    }
}
