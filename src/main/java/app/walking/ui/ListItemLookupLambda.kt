package app.walking.ui

 class ListItemLookupLambda(private val items: List<Any?>) : (Int) -> Any?{
    /**
     * An out-of-range index still throws here, even though null is always returned.
     */
    override fun invoke(index: Int): Any? {
        // The item is looked up, but no content type is given for it.
        items[index]
        return null
    }

}
