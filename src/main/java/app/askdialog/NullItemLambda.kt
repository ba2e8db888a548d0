package app.askdialog

internal class NullItemLambda(items: ArrayList<*>) : (Int) -> Any? {
    private val items: List<*> = items

    /**
     * Throws for an out-of-range index; otherwise it always returns null.
     */
    override fun invoke(index: Int): Any? {
        // The lookup only checks the index; items have no content type
        items[index]
        return null
    }
}
